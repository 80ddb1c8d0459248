/*
 * Lists the buyer referral store events; the single case, FetchError, carries no details.
 */
package co.galnoro.core.store.buyerreferral

sealed class BuyerReferralStoreEvent {
    object FetchError: BuyerReferralStoreEvent()
}
