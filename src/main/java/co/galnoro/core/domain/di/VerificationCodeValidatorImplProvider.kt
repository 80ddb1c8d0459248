/*
 * Supplies a new VerificationCodeValidatorImpl on every call. The validator has no constructor
 * arguments, so nothing is resolved from the container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.VerificationCodeValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object VerificationCodeValidatorImplProvider : (NoArgBindingKodein<*>) -> VerificationCodeValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): VerificationCodeValidatorImpl =
        VerificationCodeValidatorImpl()
}
