/*
 * Supplies the credit card number validator to the Kodein container through a function object
 * without state.
 */
package co.galnoro.core.di

import co.galnoro.core.store.payment.validator.PaymentCreditCardCardNumberValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [PaymentCreditCardCardNumberValidatorImpl].
 */
internal object PaymentCreditCardCardNumberValidatorProvider : (NoArgBindingKodein<*>) -> PaymentCreditCardCardNumberValidatorImpl {
    /**
     * Has no dependencies to resolve, so it succeeds regardless of what else the container binds.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): PaymentCreditCardCardNumberValidatorImpl =
        PaymentCreditCardCardNumberValidatorImpl()
}
