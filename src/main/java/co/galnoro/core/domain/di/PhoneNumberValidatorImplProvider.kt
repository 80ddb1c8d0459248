/*
 * Builds a PhoneNumberValidatorImpl wired to the UserPreference binding of the Kodein container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.validator.PhoneNumberValidatorImpl
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object PhoneNumberValidatorImplProvider : (NoArgBindingKodein<*>) -> PhoneNumberValidatorImpl {
    /**
     * Unlike the other validator providers, this one needs a container lookup, resolving the
     * untagged UserPreference binding on each call.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): PhoneNumberValidatorImpl =
        PhoneNumberValidatorImpl(
            userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        )
}
