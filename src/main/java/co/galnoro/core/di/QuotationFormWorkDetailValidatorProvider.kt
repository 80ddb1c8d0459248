/*
 * Creates the quotation work detail validator for the Kodein container as a function object with
 * no state.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormWorkDetailValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [QuotationFormWorkDetailValidatorImpl].
 */
internal object QuotationFormWorkDetailValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormWorkDetailValidatorImpl {
    /**
     * No dependencies are resolved, so every call simply constructs a new validator.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormWorkDetailValidatorImpl =
        QuotationFormWorkDetailValidatorImpl()
}
