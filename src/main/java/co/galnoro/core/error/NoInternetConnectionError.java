/*
 * Stateless FwError singleton; the private constructor makes INSTANCE the only instance, so
 * identity comparison works.
 */
package co.galnoro.core.error;

public final class NoInternetConnectionError implements FwError {
    public static final NoInternetConnectionError INSTANCE = new NoInternetConnectionError();

    private NoInternetConnectionError() {
    }
}
