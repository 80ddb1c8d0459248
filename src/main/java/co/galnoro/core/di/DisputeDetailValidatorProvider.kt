/*
 * Supplies the dispute detail validator as a stateless Kodein binding function.
 */
package co.galnoro.core.di

import co.galnoro.core.store.dispute.validator.DisputeDetailValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [DisputeDetailValidatorImpl].
 */
internal object DisputeDetailValidatorProvider : (NoArgBindingKodein<*>) -> DisputeDetailValidatorImpl {
    /**
     * Needs no dependencies and returns a freshly constructed validator.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): DisputeDetailValidatorImpl =
        DisputeDetailValidatorImpl()
}
