/*
 * Marker ReduxStore interface for the coupon picker that declares no extra members.
 */
package co.galnoro.core.store.couponpicker;

import co.galnoro.core.base.store.ReduxStore;

public interface CouponPickerStore extends ReduxStore<CouponPickerState, CouponPickerStoreAction, CouponPickerStoreEvent> {
}
