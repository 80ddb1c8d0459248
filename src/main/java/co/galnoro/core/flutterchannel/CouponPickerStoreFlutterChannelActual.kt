/*
 * Connects the coupon picker Redux store to a Flutter channel by filling in the hooks of
 * BaseStoreFlutterChannelActual. Store state is turned into a CouponPickerViewState and
 * stringified before it is sent. Only the two coupon-validation completion events become named
 * Flutter method calls. Incoming action strings are looked up by a
 * "CouponPickerStore.<ActionName>" key and turned into store actions.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.base.store.ReduxStore
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.extension.parse
import co.galnoro.core.extension.stringify
import co.galnoro.core.store.couponpicker.CouponPickerState
import co.galnoro.core.store.couponpicker.CouponPickerStore
import co.galnoro.core.store.couponpicker.CouponPickerStoreAction
import co.galnoro.core.store.couponpicker.CouponPickerStoreEvent
import co.galnoro.core.store.couponpicker.toViewState

fun CouponPickerStoreFlutterChannelActual() =
    object : BaseStoreFlutterChannelActual(false) {
        // If simpleName is null the name becomes an empty string, which would also change the key
        // prefix built in actionCreator.
        override val storeName: String = CouponPickerStore::class.simpleName ?: ""

        override fun provideStore(): ReduxStore<*, *, *> {
            // Every call builds a new AppCoreModule before asking it for the store.
            return AppCoreModule().provideCouponPickerStore()
        }

        override fun serializeState(state: Any): String {
            // The unchecked cast throws ClassCastException for anything but CouponPickerState, so
            // the store must only ever pass that type.
            return (state as CouponPickerState).toViewState().stringify()
        }

        override fun mapEventToFlutterMethod(event: Any): FlutterMethodActual? {
            // Any event that is not a CouponPickerStoreEvent throws here rather than reaching the
            // null branch.
            val e = event as CouponPickerStoreEvent

            // The method name is the event's qualified name, and the argument is the whole event
            // serialized to a string.
            return when (e) {
                is CouponPickerStoreEvent.ValidateCouponComplete -> FlutterMethodActual(
                    "CouponPickerStoreEvent.ValidateCouponComplete",
                    e.stringify()
                )
                is CouponPickerStoreEvent.ValidateCustomCouponComplete -> FlutterMethodActual(
                    "CouponPickerStoreEvent.ValidateCustomCouponComplete",
                    e.stringify()
                )
                else -> {
                    // Every other coupon picker event yields null, so no Flutter method call is
                    // made for it.
                    null
                }
            }
        }

        // The key is the store's simple name plus the action's simple name, so SetOrderId maps to
        // "CouponPickerStore.SetOrderId".
        override val actionCreator: Map<String, (action: String) -> Any> = run {
            FlutterStoreActionBuilder().apply {
                // Actions that carry data parse the incoming string into that action type.
                action<CouponPickerStoreAction.SetParamsWithoutOrderId> { //0
                    actionString ->
                    actionString.parse()
                }
                action<CouponPickerStoreAction.SetOrderId> { //1
                    actionString ->
                    actionString.parse()
                }
                // Object actions ignore the incoming string and always return the same instance.
                action<CouponPickerStoreAction.FetchCoupon> { //2
                    CouponPickerStoreAction.FetchCoupon
                }
                action<CouponPickerStoreAction.SetCustomerCoupon> { //3
                    actionString ->
                    actionString.parse()
                }
                action<CouponPickerStoreAction.SelectCoupon> { //4
                    actionString ->
                    actionString.parse()
                }
                action<CouponPickerStoreAction.SubmitCoupon> { //5
                    CouponPickerStoreAction.SubmitCoupon
                }
                action<CouponPickerStoreAction.SubmitCustomCoupon> { //6
                    CouponPickerStoreAction.SubmitCustomCoupon
                }
                action<CouponPickerStoreAction.ValidateCoupon> { //7
                    CouponPickerStoreAction.ValidateCoupon
                }
                action<CouponPickerStoreAction.ValidateCustomCoupon> { //8
                    CouponPickerStoreAction.ValidateCustomCoupon
                }
            }.actions.associate { Pair("${CouponPickerStore::class.simpleName}.${it.first.simpleName}", it.second) }
        }
    }
