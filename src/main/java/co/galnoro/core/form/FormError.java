/*
 * Abstract base for form errors with no members, typed as FwError through its interface.
 */
package co.galnoro.core.form;

import co.galnoro.core.error.FwError;

public abstract class FormError implements FwError {
}
