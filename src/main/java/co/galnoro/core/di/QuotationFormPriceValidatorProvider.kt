/*
 * Constructs the quotation price validator with one dependency looked up in the Kodein binding
 * context.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormPriceValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

/**
 * Provides a [QuotationFormPriceValidatorImpl] backed by the user preference.
 */
internal object QuotationFormPriceValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormPriceValidatorImpl {
    /**
     * The argument's type is inferred from the constructor through the erased API, so generic type
     * arguments play no part in the lookup.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormPriceValidatorImpl =
        QuotationFormPriceValidatorImpl(kodein.instance())
}
