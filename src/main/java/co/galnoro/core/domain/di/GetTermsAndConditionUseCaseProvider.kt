/*
 * Builds a GetTermsAndConditionUseCase from the PopupApi and PrivacyApi bindings of the Kodein
 * container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.PopupApi
import co.galnoro.core.data.remote.PrivacyApi
import co.galnoro.core.domain.usecase.GetTermsAndConditionUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * As an object that implements the function type, it can be handed to Kodein directly as a
 * stateless provider.
 */
internal object GetTermsAndConditionUseCaseProvider : (NoArgBindingKodein<*>) -> GetTermsAndConditionUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): GetTermsAndConditionUseCase =
        GetTermsAndConditionUseCase(
            popupApi = provider.dkodein.Instance(ClassTypeToken(PopupApi::class.java), null),
            privacyApi = provider.dkodein.Instance(ClassTypeToken(PrivacyApi::class.java), null)
        )
}
