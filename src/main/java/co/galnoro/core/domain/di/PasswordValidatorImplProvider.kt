/*
 * Supplies a new PasswordValidatorImpl on each call. It needs no dependencies, so the provider
 * argument goes unused.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.PasswordValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object PasswordValidatorImplProvider : (NoArgBindingKodein<*>) -> PasswordValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): PasswordValidatorImpl =
        PasswordValidatorImpl()
}
