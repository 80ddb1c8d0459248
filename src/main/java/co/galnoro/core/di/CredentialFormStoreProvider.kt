/*
 * Assembles a CredentialFormStore from three container lookups: the user preference store, a phone
 * number validator and the user API client, each found by its exact class with no tag.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.store.credentialform.CredentialFormStore
import co.galnoro.core.validator.PhoneNumberValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object CredentialFormStoreProvider : (NoArgBindingKodein<*>) -> CredentialFormStore {
    /**
     * Each invocation returns a new store instance.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = CredentialFormStore(
        userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null),
        phoneNumberValidator = provider.dkodein.Instance(ClassTypeToken(PhoneNumberValidator::class.java), null),
        userApi = provider.dkodein.Instance(ClassTypeToken(UserApi::class.java), null)
    )
}
