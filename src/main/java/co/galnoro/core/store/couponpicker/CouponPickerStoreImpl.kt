/*
 * Holds the state of a coupon picker and changes it in response to actions. dispatch sends each
 * action either to a synchronous reducer or to a coroutine that calls a remote service. Fetching
 * loads the user's coupons and marks the one that matches selectedCouponId. The two Validate
 * actions check a code against the product, package and company-payment fields before an order
 * exists, while the two Submit actions check it against orderId. Every state change goes through
 * reduceState. Results come back as store events.
 */
package co.galnoro.core.store.couponpicker

import co.galnoro.core.base.store.BaseReduxStore
import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.date.FwDate
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.domain.usecase.GetUserCouponCodesUsecase
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecase
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecaseParams
import co.galnoro.core.error.mapToFwError
import co.galnoro.core.isDebug
import kotlinx.coroutines.launch

class CouponPickerStoreImpl(
    private val getCouponCodesUsecase: GetUserCouponCodesUsecase,
    private val validateInvoiceUsecase: ValidateInvoiceUsecase,
    private val productApi: ProductApi
) : BaseReduxStore<CouponPickerState, CouponPickerStoreAction, CouponPickerStoreEvent>(CouponPickerState()),
    CouponPickerStore {

    // Applies the reducer to the current state, logs the new state in debug builds and notifies afterStateChanged.
    private inline fun reduceState(reducer: CouponPickerState.() -> CouponPickerState) {
        // Captured before the reducer runs so afterStateChanged gets both the previous and the new
        // state.
        val oldState = mutableState.value!!
        mutableState.value = mutableState.value!!.reducer()
        if (isDebug()) {
            // Only the first 30 characters of the state's string form are printed.
            println("[${this::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
        }
        afterStateChanged(oldState, currentState)
    }

    override fun dispatch(action: CouponPickerStoreAction) {
        // The base store receives every action before the branches below act on it.
        super.dispatch(action)
        when (action) {
            is CouponPickerStoreAction.SetOrderId -> {
                setOrderId(action.orderId)
            }
            CouponPickerStoreAction.FetchCoupon -> {
                fetchCoupon()
            }
            is CouponPickerStoreAction.SetCustomerCoupon -> {
                setCustomCoupon(action.couponCode)
            }
            is CouponPickerStoreAction.SelectCoupon -> {
                selectCoupon(action.id)
            }
            is CouponPickerStoreAction.SetParamsWithoutOrderId -> {
                // Fills in the fields that the Validate actions pass to
                // getPaymentDetailBeforeCreateOrder, so it has to run before those actions are
                // dispatched.
                reduceState {
                    copy(
                        selectedCouponId = action.couponId, customCouponCode = action.customCouponCode,
                        packageId = action.packageId, productId = action.productId,
                        isPayAsCompany = action.isPayAsCompany
                    )
                }
            }
            CouponPickerStoreAction.SubmitCoupon -> submitCoupon()
            CouponPickerStoreAction.SubmitCustomCoupon -> submitCustomCoupon()
            CouponPickerStoreAction.ValidateCustomCoupon -> {
                launch {
                    try {
                        // With no custom code the coroutine ends before progress is set, so no
                        // state change and no event follow.
                        val couponCode = currentState.customCouponCode ?: return@launch
                        reduceState { copy(progress = true) }
                        // Its result is discarded; only whether it throws matters, since a thrown
                        // error skips the completion event and goes to the catch.
                        productApi.getPaymentDetailBeforeCreateOrder(currentState.productId, currentState.packageId, currentState.isPayAsCompany, couponCode)
                        reduceState { copy(progress = false) }
                        event.value = CouponPickerStoreEvent.ValidateCustomCouponComplete(couponCode)
                    } catch (e: Throwable) {
                        reduceState { copy(progress = false) }
                        setError(e)
                    }
                }
            }
            CouponPickerStoreAction.ValidateCoupon -> {
                launch {
                    try {
                        // Ends silently if nothing is selected, or if the selected id is not among
                        // the loaded coupons, for example before fetchCoupon has finished.
                        val selectedCouponId = currentState.selectedCouponId ?: return@launch
                        val item = currentState.couponCodes.firstOrNull { it.id == selectedCouponId }
                            ?: return@launch
                        reduceState { copy(progress = true) }
                        productApi.getPaymentDetailBeforeCreateOrder(currentState.productId, currentState.packageId,currentState.isPayAsCompany, item.couponCode)
                        reduceState { copy(progress = false) }
                        // The event carries both the selected id and its code, taken from the
                        // matching list item.
                        event.value = CouponPickerStoreEvent.ValidateCouponComplete(selectedCouponId, item.couponCode)
                    } catch (e: Throwable) {
                        reduceState { copy(progress = false) }
                        setError(e)
                    }
                }
            }
        }
    }

    fun selectCoupon(id: String) {
        reduceState {
            // With items a, b and c and id "b", only b becomes selected. An id not in the list
            // leaves every item unselected but is still stored as selectedCouponId.
            val formattedItems = couponCodes.map { couponItem ->
                if (couponItem.id == id) {
                    return@map couponItem.copy(isSelected = true)
                } else {
                    return@map couponItem.copy(isSelected = false)
                }
            }

            copy(
                selectedCouponId = id,
                customCouponCode = null,
                couponCodes = formattedItems
            )
        }
    }

    fun setCustomCoupon(couponCode: String) {
        reduceState {
            // Unmarks every listed coupon but leaves selectedCouponId unchanged, so ValidateCoupon
            // and submitCoupon can still find that coupon.
            val formattedItems = couponCodes.map { couponItem ->
                return@map couponItem.copy(isSelected = false)
            }

            copy(
                customCouponCode = couponCode, isCustomCouponCodeValid = couponCode.isNotEmpty(),
                couponCodes = formattedItems
            )
        }
    }

    fun setOrderId(orderId: String) {
        reduceState { copy(orderId = orderId) }
    }

    fun fetchCoupon() {
        launch {
            try {
                reduceState { copy(loading = true) }
                val coupons = getCouponCodesUsecase()
                // isSelected is read from currentState while mapping, so a selection made before
                // the fetch is shown as selected in the new list.
                val formattedCoupons = coupons.map {
                    CouponItem(
                        id = it.id, couponCode = it.couponCode, discountText = it.discountText,
                        expiredDate = FwDate(it.expiredDate.time, FwDateFormat.dd_MM_yyyy_DASH),
                        isSelected = it.id == currentState.selectedCouponId
                    )
                }

                // Replaces the whole list, so earlier isSelected flags are discarded in favour of
                // the ones just computed.
                reduceState { copy(loading = false, couponCodes = formattedCoupons) }
            } catch (e: Throwable) {
                reduceState { copy(loading = false) }
                setError(e)
            }
        }
    }

    fun submitCustomCoupon() {
        // The code is read before launching, so the value validated and emitted is the one present
        // at submit time, even if the state changes while the call is in flight.
        val customCouponCode = currentState.customCouponCode ?: return
        launch {
            try {
                reduceState { copy(progress = true) }
                validateInvoiceUsecase(
                    ValidateInvoiceUsecaseParams(
                        orderId = currentState.orderId,
                        hasWHT = false,
                        couponCode = customCouponCode
                    )
                )
                reduceState { copy(progress = false) }
                event.value = CouponPickerStoreEvent.ValidateCustomCouponComplete(customCouponCode)
            } catch (e: Throwable) {
                reduceState { copy(progress = false) }
                // Unlike the other handlers, this one writes the mapped error straight into state
                // instead of calling setError.
                reduceState { copy(customCouponError = e.mapToFwError()) }
            }
        }
    }

    fun submitCoupon() {
        val selectedCouponId = currentState.selectedCouponId ?: return
        // The matching item is captured before launching, and that same snapshot is what the event
        // later carries.
        val item = currentState.couponCodes.firstOrNull { it.id == selectedCouponId } ?: return
        launch {
            try {
                reduceState { copy(progress = true) }
                validateInvoiceUsecase(
                    ValidateInvoiceUsecaseParams(
                        orderId = currentState.orderId,
                        hasWHT = false,
                        couponCode = item.couponCode
                    )
                )
                reduceState { copy(progress = false) }
                event.value = CouponPickerStoreEvent.ValidateCouponComplete(item.id, item.couponCode)
            } catch (e: Throwable) {
                reduceState { copy(progress = false) }
                setError(e)
            }
        }
    }
}
