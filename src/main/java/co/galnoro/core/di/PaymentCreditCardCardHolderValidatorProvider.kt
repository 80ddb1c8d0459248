/*
 * Supplies the card holder validator for credit card payment as a stateless Kodein binding
 * function.
 */
package co.galnoro.core.di

import co.galnoro.core.store.payment.validator.PaymentCreditCardCardHolderValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [PaymentCreditCardCardHolderValidatorImpl].
 */
internal object PaymentCreditCardCardHolderValidatorProvider : (NoArgBindingKodein<*>) -> PaymentCreditCardCardHolderValidatorImpl {
    /**
     * Takes nothing from the context and returns a fresh validator on each invocation.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): PaymentCreditCardCardHolderValidatorImpl =
        PaymentCreditCardCardHolderValidatorImpl()
}
