/*
 * Fixes the generic Store to BuyerReviewIntroState and declares nothing further.
 */
package co.galnoro.core.store.buyerreview.intro;

import co.galnoro.core.base.store.Store;

public interface BuyerReviewIntroStore extends Store<BuyerReviewIntroState> {
}
