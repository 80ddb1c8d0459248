/*
 * Checks how PlatformSettings stores values in the named preferences file. A Double is saved as
 * its raw Long bits. A list set through FeaturePreferenceImpl is saved as JSON text under a
 * flutter-prefixed key, and a fresh instance reads the same list back.
 */
package co.galnoro.core.settings

import android.app.Application
import co.galnoro.core.data.preference.Feature
import co.galnoro.core.data.preference.FeaturePreferenceImpl
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PlatformSettingsTest {
    private val settings = PlatformSettings.Factory(RuntimeEnvironment.getApplication()).create("FlutterSharedPreferences")

    @Test
    fun doubleIsKeptAsRawBits() {
        settings.putDouble("segment", 0.37)
        // Reading the key as a Long gives the exact bit pattern, so 0.37 comes back with no
        // rounding.
        assertEquals(0.37.toRawBits(), settings.getLong("segment", 0))
        assertEquals(0.37, settings.getDouble("segment", -1.0), 0.0)
    }

    @Test
    fun listIsStoredAsJsonAndEmptyListAsEmptyText() {
        val features = FeaturePreferenceImpl(settings)
        features.paForm = listOf(Feature("THA", true))
        assertEquals("""[{"country_code":"THA","enabled":true}]""", settings.getString("flutter.feature.pa_form", "?"))
        assertEquals(listOf(Feature("THA", true)), FeaturePreferenceImpl(settings).paForm)

        // An empty list is written as empty text rather than "[]", and it still reads back as an
        // empty list.
        features.paForm = listOf()
        assertEquals("", settings.getString("flutter.feature.pa_form", "?"))
        assertEquals(listOf<Feature>(), features.paForm)
    }
}
