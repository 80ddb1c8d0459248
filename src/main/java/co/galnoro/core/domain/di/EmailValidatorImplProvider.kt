/*
 * Supplies a fresh EmailValidatorImpl on each call. The container argument is unused because
 * nothing is injected.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.EmailValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object EmailValidatorImplProvider : (NoArgBindingKodein<*>) -> EmailValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): EmailValidatorImpl =
        EmailValidatorImpl()
}
