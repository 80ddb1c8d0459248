/*
 * Final implementation of EmailValidator with no fields or methods of its own.
 */
package co.galnoro.core.validator;

public final class EmailValidatorImpl implements EmailValidator {
}
