/*
 * Runs each store channel the way Dart would call it. setUp builds a RootStoreFlutterChannelActual
 * for a logged-in user and subscribes to the state and event relays of every store, so all their
 * messages land in one list. call sends a "Store.Action" method with JSON arguments to the store
 * with that name. await then runs the main looper until the newest message with a given method
 * name passes a check. Each test's order of calls is the order its store receives them, and the
 * assertions read the parsed JSON of what came back.
 */
package co.galnoro.core.flutterchannel

import android.app.Activity
import android.app.Application
import co.galnoro.base.android.tracker.FwTrackerAndroid
import co.galnoro.common.sendbird.FwGroupChannelQueryImpl
import co.galnoro.common.sendbird.FwSendBirdImpl
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.di.AppCoreModule
import example.Dart
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Dart's calls on the store channels, as MainActivity builds them, against the stand-in backend as user u-1001. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreChannelsTest {
    /**
     * Runs once before any test in the class; startBackend does nothing if the backend URL
     * property is already set, so later classes reuse the same server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Dart.startBackend()
    }

    /**
     * Holds every state and event message from every store in the order they were emitted; await
     * searches it from the end, so older messages with the same method name never win.
     */
    private val sent = mutableListOf<FlutterMethodActual>()
    private lateinit var root: RootStoreFlutterChannelActual

    @Before
    fun setUp() {
        // Both are set before the root is built. The token is read per request: job9 swaps it and
        // the next Refresh fails.
        AndroidAppContext.app = RuntimeEnvironment.getApplication()
        AppCoreModule().provideUserPreference().apply { accessToken = "tok-u1001-7f3a9c"; userId = "u-1001" }
        // An activity that is only built, never started, is enough to construct the tracker.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        root = RootStoreFlutterChannelActual(::FwSendBirdImpl, ::FwGroupChannelQueryImpl, { FwTrackerAndroid(activity) })
        // Subscribing to both relays of every store puts states and one-off events on one
        // timeline, which await reads by method name.
        root.storeChannels.forEach { it.flutterState.subscribe { m -> sent += m }; it.flutterEvent.subscribe { m -> sent += m } }
    }

    /**
     * first throws if no store has that name, and the assertion fails if invokeMethod returns
     * false. An empty json string means the action takes no arguments.
     */
    private fun call(store: String, action: String, json: String = "") =
        assertTrue(root.storeChannels.first { it.storeName == store }.invokeMethod(FlutterMethodActual("$store.$action", json)))

    /** The last [method] sent to Dart, once it passes [check] (or as it is after 5 s). */
    private fun await(method: String, check: (JsonObject) -> Boolean = { true }): JsonObject {
        // Yields null until the method has been sent. An empty argument string becomes an empty
        // object because it is never handed to the parser.
        val last = { sent.lastOrNull { it.method == method }?.argument?.let { if (it.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(it).jsonObject } }
        // A timeout is not an error here: the object returned may still fail check, and the
        // caller's assertions then report it.
        Dart.runUntil(5000) { last()?.let(check) == true }
        // Throws only if the method was never sent at all; the message includes everything that
        // was sent, to help diagnose the failure.
        return last() ?: throw AssertionError("$method never reached Dart: $sent")
    }

    /**
     * Both helpers throw on a missing key through !!. list returns plain strings, or, when field
     * is given, that field of each object in the array.
     */
    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
    private fun JsonObject.list(key: String, field: String? = null) =
        this[key]!!.jsonArray.map { if (field == null) it.jsonPrimitive.content else it.jsonObject.str(field) }

    @Test
    fun job7_searchKeepsRecentWordsNewestFirstAtMostSeven() {
        call("SearchStore", "Init")
        assertTrue("Logo" in await("SearchStore.State").list("trendingWords"))
        (1..8).forEach { call("SearchStore", "SubmitQuery", """{"query":"q$it"}""") }
        // Submitting q5 again moves it to the front instead of adding a second copy:
        // q5,q8,q7,q6,q4,q3,q2.
        call("SearchStore", "SubmitQuery", """{"query":"q5"}""")
        call("SearchStore", "RemoveRecentQuery", """{"query":"q8"}""")
        // Removing q8 from q5,q8,q7,q6,q4,q3,q2 leaves these six words.
        assertEquals(listOf("q5", "q7", "q6", "q4", "q3", "q2"), await("SearchStore.State").list("recentWords"))
        call("SearchStore", "OnCleared")
    }

    @Test
    fun job9_referralComesFromTheBackendAndAFailedFetchIsSent() {
        call("BuyerReferralStore", "Init")
        call("BuyerReferralStore", "Refresh")
        // Init and Refresh can send states with loading still true; waiting for "false" skips
        // those. Booleans arrive as their text.
        val state = await("BuyerReferralStore.State") { it.str("loading") == "false" }
        assertEquals("Invite friends, both get a coupon", state.str("title"))
        assertEquals(listOf("pim@example.com", "arthit@example.com"), state.list("referees", "email"))
        assertEquals(listOf("true", "false"), state.list("referees", "achieved"))
        // With a token the backend does not know, the next Refresh reports a FetchError event
        // instead of a loaded state.
        AppCoreModule().provideUserPreference().accessToken = "tok-unknown"
        call("BuyerReferralStore", "Refresh")
        await("BuyerReferralStore.FetchError")
    }

    @Test
    fun job10_instantHireUploadsTheFileAndSubmitsThePickedPackage() {
        call("InstantHireStore", "Init")
        call("InstantHireStore", "InitWithProductId", """{"productId":"p-2001","source":"product"}""")
        // The first states have an empty package list; waiting for a non-empty one skips them.
        val loaded = await("InstantHireStore.State") { it["packages"]!!.jsonArray.isNotEmpty() }
        assertEquals(listOf("pk-1", "pk-2", "pk-3"), loaded.list("packages", "id"))
        // No package, file or requirement has been chosen yet.
        assertEquals("false", loaded.str("step1IsValid"))
        // SelectFile receives a real file path, and the state later reports only the file's name.
        val file = File.createTempFile("brief", ".txt").apply { writeText("Blue and white, round") }
        call("InstantHireStore", "SelectPackage", """{"id":"pk-2"}""")
        call("InstantHireStore", "SelectFile", """{"fileUrl":"${file.path}"}""")
        call("InstantHireStore", "SetSubmitRequirement", """{"submitRequirement":"Need a logo"}""")
        val picked = await("InstantHireStore.State")
        // After a package, a file and a requirement have all been set, step one reports valid.
        assertEquals("true", picked.str("step1IsValid"))
        assertEquals(file.name, picked.str("selectedFileName"))
        call("InstantHireStore", "Submit")
        assertTrue(await("InstantHireStore.SubmitComplete").str("orderId").startsWith("ord-"))
    }

    @Test
    fun job11_usableCouponsAreListedAndValidatedCouponsReachDart() {
        call("CouponPickerStore", "Init")
        call("CouponPickerStore", "FetchCoupon")
        // Earlier states have no coupons; this waits for the fetched list.
        val listed = await("CouponPickerStore.State") { it["couponCodes"]!!.jsonArray.isNotEmpty() }
        assertEquals(listOf("NEWBUYER10", "SAVE200"), listed.list("couponCodes", "couponCode"))
        val params = """{"productId":"p-2001","packageId":"pk-1","isPayAsCompany":false,"customCouponCode":null,"couponId":null}"""
        call("CouponPickerStore", "SetParamsWithoutOrderId", params)
        // Selects by the id of the second listed coupon, SAVE200, not by its code.
        call("CouponPickerStore", "SelectCoupon", """{"id":"${listed.list("couponCodes", "id")[1]}"}""")
        call("CouponPickerStore", "ValidateCoupon")
        // Events from this store carry the CouponPickerStoreEvent prefix, not CouponPickerStore.
        assertEquals("SAVE200", await("CouponPickerStoreEvent.ValidateCouponComplete").str("couponCode"))
        // The custom coupon path runs after an order id is set, separate from the params sent
        // above.
        call("CouponPickerStore", "SetOrderId", """{"orderId":"ord-3002"}""")
        call("CouponPickerStore", "SetCustomerCoupon", """{"couponCode":"NEWBUYER10"}""")
        call("CouponPickerStore", "SubmitCustomCoupon")
        assertEquals("NEWBUYER10", await("CouponPickerStoreEvent.ValidateCustomCouponComplete").str("couponCode"))
    }

    @Test
    fun invalidCustomCouponShowsItsErrorText() {
        call("CouponPickerStore", "Init")
        call("CouponPickerStore", "SetOrderId", """{"orderId":"ord-3002"}""")
        call("CouponPickerStore", "SetCustomerCoupon", """{"couponCode":"NOPE"}""")
        call("CouponPickerStore", "SubmitCustomCoupon")
        val text = "Coupon NOPE does not exist"
        // Waiting for this exact text skips earlier states whose error text is empty or different.
        assertEquals(text, await("CouponPickerStore.State") { it.str("customCouponErrorText") == text }.str("customCouponErrorText"))
    }
}
