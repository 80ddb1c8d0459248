/*
 * Supplies the validator for edited work times in a quotation form as a stateless binding
 * function.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormEditWorkTimesValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [QuotationFormEditWorkTimesValidatorImpl].
 */
internal object QuotationFormEditWorkTimesValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormEditWorkTimesValidatorImpl {
    /**
     * Draws nothing from the binding context and constructs a new validator whenever the container
     * calls it.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormEditWorkTimesValidatorImpl =
        QuotationFormEditWorkTimesValidatorImpl()
}
