/*
 * Stateless FwError singleton; the private constructor makes INSTANCE the sole object.
 */
package co.galnoro.core.error;

public final class UnAuthorizedError implements FwError {
    public static final UnAuthorizedError INSTANCE = new UnAuthorizedError();

    private UnAuthorizedError() {
    }
}
