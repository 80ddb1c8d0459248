/*
 * Supplies the quotation editable-things validator to the container through a function object that
 * keeps no state.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormEditableThingsValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [QuotationFormEditableThingsValidatorImpl].
 */
internal object QuotationFormEditableThingsValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormEditableThingsValidatorImpl {
    /**
     * Each call builds a separate validator; whether one instance is shared depends on how the
     * binding using this provider is declared.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormEditableThingsValidatorImpl =
        QuotationFormEditableThingsValidatorImpl()
}
