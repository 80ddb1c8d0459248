/*
 * Supplies the quotation working-step validator to the Kodein container as a function object with
 * no state of its own.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormWorkingStepValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [QuotationFormWorkingStepValidatorImpl].
 */
internal object QuotationFormWorkingStepValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormWorkingStepValidatorImpl {
    /**
     * Needs no resolved dependencies; each invocation returns a newly constructed validator.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormWorkingStepValidatorImpl =
        QuotationFormWorkingStepValidatorImpl()
}
