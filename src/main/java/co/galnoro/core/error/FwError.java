/*
 * Empty marker type that FormError implements, giving errors one shared supertype.
 */
package co.galnoro.core.error;

public interface FwError {
}
