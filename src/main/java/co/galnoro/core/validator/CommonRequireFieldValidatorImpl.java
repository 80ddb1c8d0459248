/*
 * Final implementation holding a single public constant, maxLength, fixed at 200.
 */
package co.galnoro.core.validator;

public final class CommonRequireFieldValidatorImpl implements CommonRequireFieldValidator {
    public final int maxLength = 200;
}
