/*
 * Checks the whole path of a 401. A UserApi call carrying a token the backend never issued fails,
 * mapToFwError turns that failure into UnAuthorizedError, and the saved access token and user id
 * are both cleared to empty strings.
 */
package co.galnoro.core.data

import android.app.Application
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.error.UnAuthorizedError
import co.galnoro.core.error.mapToFwError
import com.galnoro.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.ClassTypeToken
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The real API client, as the DI container builds it, meets a token the stand-in backend does not know. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UnauthorizedResponseTest {
    private val backend = BackendServer()

    @Before
    fun setUp() {
        AndroidAppContext.app = RuntimeEnvironment.getApplication()
        // The backend starts on a port of its own choosing, and its URL is handed over through a
        // system property; tearDown clears the property so later tests do not see it.
        System.setProperty("galnoro.backend.url", "http://127.0.0.1:${backend.start()}")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("galnoro.backend.url")
    }

    @Test
    fun unknownTokenIsAnswered401AndLogsTheUserOut() = runBlocking {
        val userPreference = AppCoreModule().provideUserPreference()
        userPreference.accessToken = "token-the-backend-never-issued"
        userPreference.userId = "u-1001"
        // The UserApi comes from the DI container, so the call goes through the client as the app
        // wires it rather than one built by the test.
        val userApi = AppCoreModule.kodein.direct.dkodein.Instance(ClassTypeToken(UserApi::class.java), null)

        // The caught throwable goes through the same mapping the app uses. A call that succeeds
        // leaves error null, so the first assertion fails.
        val error = try {
            userApi.getUserBuyerReferral()
            null
        } catch (e: Throwable) {
            e.mapToFwError()
        }

        assertEquals(UnAuthorizedError, error)
        assertEquals("", userPreference.accessToken)
        assertEquals("", userPreference.userId)
    }
}
