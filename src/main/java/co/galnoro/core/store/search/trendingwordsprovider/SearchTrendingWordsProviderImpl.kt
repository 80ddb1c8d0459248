/*
 * Returns a fixed list of trending search words, chosen by the country stored in the user's
 * preferences. Thailand gets a list mixing Thai and English terms. Any other value gets the second
 * list.
 */
package co.galnoro.core.store.search.trendingwordsprovider

import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.preference.UserPreference

class SearchTrendingWordsProviderImpl (private val userPreference: UserPreference) : SearchTrendingWordsProvider {
    override fun invoke(): List<String> {
        // The country is read on every call, but the search store calls this only once, when it is
        // built.
        return if (userPreference.country == FwCountry.THAILAND) {
            listOf(
                "Logo",
                "Youtube",
                "Facebook",
                "รีวิว",
                "SEO",
                "แผนที่",
                "Wordpress",
                "Line",
                "แปลภาษา",
                "ออกแบบ",
                "ออกแบบโลโก้",
                "ออกแบบแบนเนอร์"
            )
        } else {
            listOf(
                "Logo",
                "Artikel",
                "Translate",
                "Website",
                "Edit Foto",
                "Banner",
                "Brosur",
                "Interior",
                "Kaos"
            )
        }
    }
}
