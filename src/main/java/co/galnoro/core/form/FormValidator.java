/*
 * Single-method validator: invoke checks one value and returns a FormError.
 */
package co.galnoro.core.form;

public interface FormValidator {
    FormError invoke(Object value);
}
