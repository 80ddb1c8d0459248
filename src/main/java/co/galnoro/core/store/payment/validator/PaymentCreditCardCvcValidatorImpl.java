package co.galnoro.core.store.payment.validator;

/**
 * Final class with no state or methods that satisfies PaymentCreditCardCvcValidator.
 */
public final class PaymentCreditCardCvcValidatorImpl implements PaymentCreditCardCvcValidator {
}
