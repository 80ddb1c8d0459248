/*
 * Final implementation of ConfirmPasswordValidator with no fields or methods of its own.
 */
package co.galnoro.core.validator;

public final class ConfirmPasswordValidatorImpl implements ConfirmPasswordValidator {
}
