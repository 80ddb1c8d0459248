/*
 * Supplies the validator for a credit card's expiry date as a function object that a Kodein
 * binding can call.
 */
package co.galnoro.core.di

import co.galnoro.core.store.payment.validator.PaymentCreditCardExpiredDateValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [PaymentCreditCardExpiredDateValidatorImpl].
 */
internal object PaymentCreditCardExpiredDateValidatorProvider : (NoArgBindingKodein<*>) -> PaymentCreditCardExpiredDateValidatorImpl {
    /**
     * Builds the validator without any lookups, so each call yields a distinct new instance.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): PaymentCreditCardExpiredDateValidatorImpl =
        PaymentCreditCardExpiredDateValidatorImpl()
}
