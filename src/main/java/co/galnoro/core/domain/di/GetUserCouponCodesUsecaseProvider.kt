/*
 * Builds a fresh GetUserCouponCodesUsecase on each call, taking its userApi dependency from the
 * Kodein context rather than orderApi.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.GetUserCouponCodesUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetUserCouponCodesUsecaseProvider : (NoArgBindingKodein<*>) -> GetUserCouponCodesUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): GetUserCouponCodesUsecase =
        GetUserCouponCodesUsecase(
            userApi = provider.instance()
        )
}
