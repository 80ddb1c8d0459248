/*
 * Declares no methods, so it only serves as a type for references.
 */
package co.galnoro.core.validator;

public interface VerificationCodeValidator {
}
