/*
 * Builds the coupon picker store from the user coupon codes use case, the invoice validation use
 * case and the product API, each fetched from Kodein by class with no tag.
 */
package co.galnoro.core.di

import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.domain.usecase.GetUserCouponCodesUsecase
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecase
import co.galnoro.core.store.couponpicker.CouponPickerStoreImpl

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The declared result type is the concrete CouponPickerStoreImpl rather than an interface.
 */
internal object CouponPickerStoreProvider : (NoArgBindingKodein<*>) -> CouponPickerStoreImpl {
    override fun invoke(provider: NoArgBindingKodein<*>) = CouponPickerStoreImpl(
        getCouponCodesUsecase = provider.dkodein.Instance(ClassTypeToken(GetUserCouponCodesUsecase::class.java), null),
        validateInvoiceUsecase = provider.dkodein.Instance(ClassTypeToken(ValidateInvoiceUsecase::class.java), null),
        productApi = provider.dkodein.Instance(ClassTypeToken(ProductApi::class.java), null)
    )
}
