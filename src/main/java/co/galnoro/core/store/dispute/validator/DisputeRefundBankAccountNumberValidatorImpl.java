/*
 * Implements the bank account number validator with a fixed minLength of 10.
 */
package co.galnoro.core.store.dispute.validator;

public final class DisputeRefundBankAccountNumberValidatorImpl implements DisputeRefundBankAccountNumberValidator {
    private final int minLength = 10;
}
