/*
 * Builds an InstantHireStoreImpl by resolving its upload, validation, submit, product-detail and
 * user-preference dependencies from the Kodein binding context. Each invoke resolves them again
 * and constructs a new store.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetProductDetailWithPackagesUsecase
import co.galnoro.core.domain.usecase.SubmitInstantHireUsecase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.store.instanthire.InstantHireStoreImpl
import co.galnoro.core.validator.UploadFileValidator

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

@Suppress("FunctionName")
internal object InstantHireStoreProvider : Function1<NoArgBindingKodein<*>, InstantHireStoreImpl> {
    override operator fun invoke(provider: NoArgBindingKodein<*>): InstantHireStoreImpl = with(provider) {
        // Arguments are positional, so this list must keep the constructor's parameter order.
        InstantHireStoreImpl(
            instance<UploadFileUseCase>(),
            instance<UploadFileValidator>(),
            instance<SubmitInstantHireUsecase>(),
            instance<GetProductDetailWithPackagesUsecase>(),
            instance<UserPreference>()
        )
    }
}
