/*
 * Pairs each supported locale with its API language code, and lang comes from getLocaleLang.
 */
package co.galnoro.core.locale

enum class FwLocale(private val flutterLang: String, val apiLangCode: String) {
    ENGLISH("en", "en-US"),
    THAI("th", "th-TH"),
    INDONESIAN("id", "id-ID");

    val lang: String
        get() = getLocaleLang(this)

    companion object {
        // The match is exact and case-sensitive, so "th-TH" gives THAI but "th" gives null.
        fun mapLocaleString(locale: String): FwLocale? {
            for (fwLocale in values()) {
                if (fwLocale.apiLangCode == locale) {
                    return fwLocale;
                }
            }
            return null
        }
    }
}
