package co.galnoro.core.domain

import android.app.Application
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.AppConfigs
import co.galnoro.core.data.model.GetPaymentDetailApiResponseEntity.PaymentDetail
import co.galnoro.core.data.model.UserProfileEntity
import co.galnoro.core.data.model.ValidateInvoiceResponseEntity
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.di.CommonCoreDomainModule
import co.galnoro.core.domain.di.OrderCoreDomainModule
import co.galnoro.core.domain.di.ProductCoreDomainModule
import co.galnoro.core.domain.model.OrderPaymentSummary
import co.galnoro.core.domain.usecase.DiscountItem
import co.galnoro.core.domain.usecase.GetUserCouponCodesUsecase
import co.galnoro.core.domain.usecase.GetXenditPaymentUrlUsecase
import co.galnoro.core.domain.usecase.GetXenditPaymentUrlUsecaseParams
import co.galnoro.core.domain.usecase.ValidateInvoiceData
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecase
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecaseParams
import co.galnoro.core.price.FwPrice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Domain rules behind the coupon picker, through the use cases as the domain modules build them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DomainRulesTest {
    /**
     * Each entry is a called method's name followed by its arguments, leaving out the last one,
     * which is the continuation a suspend call passes.
     */
    private val calls = mutableListOf<List<Any?>>()

    // An API whose only answer is the given one; any other member fails the test.
    private inline fun <reified T> api(crossinline answer: () -> Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += listOf(method.name) + args.orEmpty().dropLast(1)
            // Every method of the proxy returns the same answer whatever was called. An api built
            // with error("unused") therefore fails only if the use case touches that API.
            answer()
        } as T

    /**
     * The domain modules supply the use cases, and the test binds only UserApi and OrderApi, each
     * resolving to the given proxy.
     */
    private fun container(userApi: UserApi, orderApi: OrderApi) = Kodein {
        import(CommonCoreDomainModule.get())
        import(OrderCoreDomainModule.get())
        import(ProductCoreDomainModule.get())
        bind<UserApi>() with provider { userApi }
        bind<OrderApi>() with provider { orderApi }
    }.direct

    @Before
    fun setUp() {
        AndroidAppContext.app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun onlyUnappliedUnexpiredCouponsAreKept() = runBlocking {
        fun coupon(id: String, applied: Boolean?, expires: String?) =
            UserProfileEntity.UserCoupon(id = id, couponCode = "C-$id", isApplied = applied, expireDate = expires)
        // Of the five coupons only usable survives. The others are dropped because applied is
        // true, unknown has a null flag, expired has a past date and undated has no date. A null
        // flag or a missing date therefore counts as not usable.
        val profile = UserProfileEntity(couponUsers = listOf(
            coupon("usable", false, "2099-01-01T00:00:00.000Z"),
            coupon("applied", true, "2099-01-01T00:00:00.000Z"),
            coupon("unknown", null, "2099-01-01T00:00:00.000Z"),
            coupon("expired", false, "2001-01-01T00:00:00.000Z"),
            coupon("undated", false, null),
        ))
        // The user API answers any call with the profile, and the order API is never consulted for
        // coupons.
        val usecase = container(api { profile }, api { error("unused") }).instance<GetUserCouponCodesUsecase>()

        assertEquals(listOf("C-usable"), usecase().map { it.couponCode })
    }

    @Test
    fun invoiceGroupsGoTopThenBottomAndZeroItemsDrop() = runBlocking {
        // The two payment-detail groups become the top items and the bottom items in that order.
        // Fee, given no amount, and Free, at 0.0, are both absent from the expected result.
        val response = ValidateInvoiceResponseEntity(
            discount = listOf(ValidateInvoiceResponseEntity.Discount(discountAmount = 50.0, discountName = "WELCOME")),
            omisePublicKey = "pk",
            order = ValidateInvoiceResponseEntity.Order(
                orderCode = "OC-1", customQuotation = ValidateInvoiceResponseEntity.Order.CustomQuotation(price = 1000.0)
            ),
            payment = ValidateInvoiceResponseEntity.Payment(chargedAmount = 1020.0, whtAmount = 30.0),
            paymentDetails = listOf(
                listOf(PaymentDetail("Price", amount = 1000.0), PaymentDetail("Fee"), PaymentDetail("Free", amount = 0.0)),
                listOf(PaymentDetail("VAT", amount = 70.0)),
            ),
            summary = 1070.0,
        )
        val usecase = container(api { error("unused") }, api { response }).instance<ValidateInvoiceUsecase>()

        val data = usecase(ValidateInvoiceUsecaseParams(orderId = "o-1", hasWHT = true, couponCode = "WELCOME"))

        // Exactly one API call is made, passing the order id, the WHT flag and the coupon code to
        // validateInvoice in that order.
        assertEquals(listOf("validateInvoice", "o-1", true, "WELCOME"), calls.single())
        // Price comes from the custom quotation, the WHT and charged amounts from payment, and the
        // total from summary. Discount names and amounts carry over one for one.
        assertEquals(
            ValidateInvoiceData(
                "OC-1", FwPrice(1000.0), listOf(DiscountItem("WELCOME", FwPrice(50.0))), FwPrice(30.0), FwPrice(1020.0), "pk",
                OrderPaymentSummary(
                    listOf(OrderPaymentSummary.Item("Price", FwPrice(1000.0))),
                    listOf(OrderPaymentSummary.Item("VAT", FwPrice(70.0))),
                    FwPrice(1070.0)
                )
            ),
            data
        )
    }

    @Test
    fun xenditPaymentUrlEncodesEachValue() = runBlocking {
        // The AppConfigs proxy answers any member with the host name, which the URL is built on.
        val usecase = GetXenditPaymentUrlUsecase(api<AppConfigs> { "pay.example" })

        // The values carry a space, &, +, @, # and a full URL, and each must be percent-encoded. A
        // space becomes %20, not a plus sign, and link_mode and language are fixed values appended
        // after the caller's values.
        val url = usecase(GetXenditPaymentUrlUsecaseParams("inv 1", "Ann", "Lee&Co", "a+b@x.co", "+66 81", "https://x.co/p?a=1#t"))

        assertEquals(
            "https://pay.example/payment-options-v2/?invoice_id=inv%201&first_name=Ann&last_name=Lee%26Co&email=a%2Bb%40x.co" +
                "&phone_number=%2B66%2081&desktop_redirect_url=https%3A%2F%2Fx.co%2Fp%3Fa%3D1%23t&link_mode=in_app&language=en",
            url
        )
    }
}
