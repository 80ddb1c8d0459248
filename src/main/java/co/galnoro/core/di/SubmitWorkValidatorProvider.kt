/*
 * Returns a new SubmitWorkValidatorImpl on each call; it takes no dependencies, so the binding
 * context is ignored.
 */
package co.galnoro.core.di

import co.galnoro.core.store.worksubmission.validator.SubmitWorkValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

internal object SubmitWorkValidatorProvider : (NoArgBindingKodein<*>) -> SubmitWorkValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>) = SubmitWorkValidatorImpl()
}
