/*
 * Supplies a fresh ConfirmPasswordValidatorImpl on each call with no container lookups, since its
 * constructor takes no arguments.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.ConfirmPasswordValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object ConfirmPasswordValidatorImplProvider : (NoArgBindingKodein<*>) -> ConfirmPasswordValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): ConfirmPasswordValidatorImpl =
        ConfirmPasswordValidatorImpl()
}
