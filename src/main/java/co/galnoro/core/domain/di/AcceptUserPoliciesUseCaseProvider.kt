/*
 * Builds an AcceptUserPoliciesUseCase from the same PopupApi and PrivacyApi pair that
 * GetTermsAndConditionUseCaseProvider uses.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.PopupApi
import co.galnoro.core.data.remote.PrivacyApi
import co.galnoro.core.domain.usecase.AcceptUserPoliciesUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object AcceptUserPoliciesUseCaseProvider : (NoArgBindingKodein<*>) -> AcceptUserPoliciesUseCase {
    /**
     * Both APIs are looked up by exact class with a null tag, so an untagged binding of each must
     * exist in the container.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): AcceptUserPoliciesUseCase =
        AcceptUserPoliciesUseCase(
            popupApi = provider.dkodein.Instance(ClassTypeToken(PopupApi::class.java), null),
            privacyApi = provider.dkodein.Instance(ClassTypeToken(PrivacyApi::class.java), null)
        )
}
