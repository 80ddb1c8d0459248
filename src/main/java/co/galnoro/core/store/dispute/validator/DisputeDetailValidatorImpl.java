/*
 * Holds fixed length bounds for dispute detail: a minimum of 20 and a maximum of 1000.
 */
package co.galnoro.core.store.dispute.validator;

public final class DisputeDetailValidatorImpl implements DisputeDetailValidator {
    private final int minLength = 20;
    private final int maxLength = 1000;
}
