/*
 * Marker ReduxStore interface for buyer referral that adds no members.
 */
package co.galnoro.core.store.buyerreferral;

import co.galnoro.core.base.store.ReduxStore;

public interface BuyerReferralStore extends ReduxStore<BuyerReferralState, BuyerReferralStoreAction, BuyerReferralStoreEvent> {
}
