package co.galnoro.core.store.payment.validator;

/**
 * Interface with no members, implemented by the final PaymentCreditCardCardNumberValidatorImpl.
 */
public interface PaymentCreditCardCardNumberValidator {
}
