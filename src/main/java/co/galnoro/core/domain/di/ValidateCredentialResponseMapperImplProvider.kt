/*
 * Builds the credential-response mapper with no dependencies and ignores the binding context;
 * because it is bound as a provider, each retrieval yields a new mapper.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapperImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object ValidateCredentialResponseMapperImplProvider :
    (NoArgBindingKodein<*>) -> ValidateCredentialResponseMapperImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ValidateCredentialResponseMapperImpl =
        ValidateCredentialResponseMapperImpl()
}
