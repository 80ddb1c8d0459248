/*
 * Supplies a new UsernameValidatorImpl on each call without touching the container, since the
 * validator takes no constructor arguments.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.UsernameValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object UsernameValidatorImplProvider : (NoArgBindingKodein<*>) -> UsernameValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): UsernameValidatorImpl =
        UsernameValidatorImpl()
}
