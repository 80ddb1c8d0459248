/*
 * Declares no methods, so it only serves as a type for references.
 */
package co.galnoro.core.store.worksubmission.validator;

public interface SubmitWorkValidator {
}
