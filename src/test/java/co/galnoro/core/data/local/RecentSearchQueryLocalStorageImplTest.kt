/*
 * Checks the recent-search rules. Adding q1 to q8 and then q5 again keeps at most seven queries,
 * newest first. The repeated q5 moves to the front instead of being stored twice, and q1 falls off
 * the end. A second storage over the same preferences reads the same list, so the queries persist.
 */
package co.galnoro.core.data.local

import android.app.Application
import co.galnoro.core.data.preference.UserPreferenceImpl
import co.galnoro.core.settings.PlatformSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RecentSearchQueryLocalStorageImplTest {

    @Test
    fun newestFirstAtMostSevenWithoutDuplicates() {
        val settings = PlatformSettings.Factory(RuntimeEnvironment.getApplication()).create("FlutterSharedPreferences")
        val storage = RecentSearchQueryLocalStorageImpl(UserPreferenceImpl(settings))
        (1..8).forEach { storage.add("q$it") }
        storage.add("q5")

        assertEquals(listOf("q5", "q8", "q7", "q6", "q4", "q3", "q2"), storage.getAll())
        assertEquals(storage.getAll(), RecentSearchQueryLocalStorageImpl(UserPreferenceImpl(settings)).getAll())
    }
}
