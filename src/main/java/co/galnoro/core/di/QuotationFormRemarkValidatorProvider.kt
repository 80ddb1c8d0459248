/*
 * Supplies the quotation remark validator as a stateless binding function for Kodein.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormRemarkValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [QuotationFormRemarkValidatorImpl].
 */
internal object QuotationFormRemarkValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormRemarkValidatorImpl {
    /**
     * Constructs the validator with no arguments, leaving the binding context untouched.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormRemarkValidatorImpl =
        QuotationFormRemarkValidatorImpl()
}
