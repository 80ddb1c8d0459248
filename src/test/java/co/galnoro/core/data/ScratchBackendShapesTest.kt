package co.galnoro.core.data

import android.app.Application
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.data.model.RefreshTokenRequestBodyEntity
import co.galnoro.core.data.model.SendActionForPopupRequestBodyEntity
import co.galnoro.core.data.model.SubmitInstantHireApiRequestBodyEntity
import co.galnoro.core.data.model.PopupAction
import co.galnoro.core.data.remote.*
import co.galnoro.core.di.AppCoreModule
import com.galnoro.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.ClassTypeToken
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ScratchBackendShapesTest {
    private fun <T : Any> get(c: Class<T>): T = AppCoreModule.kodein.direct.dkodein.Instance(ClassTypeToken(c), null)
    private suspend fun p(name: String, f: suspend () -> Any?) = try { println("$name " + f()) } catch (e: Throwable) { println("$name FAILED $e") }

    @Test
    fun all() = runBlocking {
        AndroidAppContext.app = RuntimeEnvironment.getApplication()
        val backend = BackendServer()
        System.setProperty("galnoro.backend.url", "http://127.0.0.1:${backend.start()}")
        val pref = AppCoreModule().provideUserPreference()
        pref.accessToken = "tok-u1001-7f3a9c"; pref.userId = "u-1001"; pref.refreshToken = "rt-u1001-9b2d84"
        val user = get(UserApi::class.java); val product = get(ProductApi::class.java); val order = get(OrderApi::class.java)
        val file = get(FileApi::class.java); val auth = get(AuthApi::class.java); val config = get(ConfigApi::class.java)
        val popup = get(PopupApi::class.java); val privacy = get(PrivacyApi::class.java)
        p("PROFILE") { user.getUserProfile() }
        p("GATEWAY") { user.getUserProfileGateway() }
        p("WALLET") { user.getUserWallet() }
        p("BANNED") { user.getUserBannedStatus() }
        p("REFERRAL") { user.getUserBuyerReferral() }
        p("TOKENS") { user.getThirdPartyTokens() }
        p("ONLINE") { user.updateUserLastOnlineTimeStamp("u-1001") }
        p("PRODUCT") { product.getProductDetail("p-2001", false, "ref", null, null, null, null) }
        p("PAYDETAIL") { product.getPaymentDetailBeforeCreateOrder("p-2001", "pk-2", true, "NEWBUYER10") }
        val up = file.uploadFile("brief".toByteArray(), "brief one.txt"); println("UPLOAD $up")
        val o = order.submitInstantHire(SubmitInstantHireApiRequestBodyEntity(content = "Need logo ${up.url}", packageId = "pk-2", productId = "p-2001"))
        println("HIRE $o")
        p("VALIDATE") { order.validateInvoice(o.orderId!!, true, "SAVE200") }
        p("SEARCH") { order.searchLocalServedOrder("FW2300", "in_progress") }
        p("CONFIG") { config.getAppConfig() }
        p("POPUP") { popup.getPopupSettings() }
        p("POPUPACT") { popup.sendActionForPopup(SendActionForPopupRequestBodyEntity("ps-1", PopupAction.ACCEPT)) }
        p("TERMS") { privacy.getTermsAndPrivacy() }
        p("REFRESH") { auth.refreshToken(RefreshTokenRequestBodyEntity("u-1001", "rt-u1001-9b2d84", "galnoro-local-secret", "galnoro-local-client", "cb")) }
        backend.stop()
    }
}
