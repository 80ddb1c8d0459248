/*
 * Supplies the validator for the things-customer-received part of a quotation form, as a stateless
 * function handed to a Kodein binding.
 */
package co.galnoro.core.di

import co.galnoro.core.store.quotation.validator.QuotationFormThingsCustomerReceivedValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [QuotationFormThingsCustomerReceivedValidatorImpl].
 */
internal object QuotationFormThingsCustomerReceivedValidatorProvider : (NoArgBindingKodein<*>) -> QuotationFormThingsCustomerReceivedValidatorImpl {
    /**
     * No lookups happen, so this cannot fail on a missing binding; it returns a new validator each
     * time.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): QuotationFormThingsCustomerReceivedValidatorImpl =
        QuotationFormThingsCustomerReceivedValidatorImpl()
}
