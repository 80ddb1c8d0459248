/*
 * Coroutine-style remote call fetching one product's badges in a given currency.
 */
package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

public interface ProductApi {
    Object getProductBadges(String productId, boolean isPublished, String currency, Continuation continuation);
}
