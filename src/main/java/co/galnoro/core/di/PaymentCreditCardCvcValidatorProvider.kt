/*
 * Supplies the credit card CVC validator as a stateless binding function.
 */
package co.galnoro.core.di

import co.galnoro.core.store.payment.validator.PaymentCreditCardCvcValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [PaymentCreditCardCvcValidatorImpl].
 */
internal object PaymentCreditCardCvcValidatorProvider : (NoArgBindingKodein<*>) -> PaymentCreditCardCvcValidatorImpl {
    /**
     * Constructs the validator directly; the binding context passed in is not consulted.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): PaymentCreditCardCvcValidatorImpl =
        PaymentCreditCardCvcValidatorImpl()
}
