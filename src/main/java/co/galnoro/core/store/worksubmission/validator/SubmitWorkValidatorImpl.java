/*
 * Final implementation of SubmitWorkValidator with no fields or methods of its own.
 */
package co.galnoro.core.store.worksubmission.validator;

public final class SubmitWorkValidatorImpl implements SubmitWorkValidator {
}
