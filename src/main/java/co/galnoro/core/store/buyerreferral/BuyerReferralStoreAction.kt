/*
 * Lists the actions for the buyer referral store; the only one, Refresh, carries no data.
 */
package co.galnoro.core.store.buyerreferral

sealed class BuyerReferralStoreAction {
    object Refresh : BuyerReferralStoreAction()
}
