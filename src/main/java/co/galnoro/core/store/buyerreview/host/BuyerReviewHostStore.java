/*
 * Fixes the generic Store to BuyerReviewHostState and adds no members of its own.
 */
package co.galnoro.core.store.buyerreview.host;

import co.galnoro.core.base.store.Store;

public interface BuyerReviewHostStore extends Store<BuyerReviewHostState> {
}
