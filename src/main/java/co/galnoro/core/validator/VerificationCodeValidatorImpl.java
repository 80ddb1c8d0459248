/*
 * Final implementation of VerificationCodeValidator with no fields or methods of its own.
 */
package co.galnoro.core.validator;

public final class VerificationCodeValidatorImpl implements VerificationCodeValidator {
}
