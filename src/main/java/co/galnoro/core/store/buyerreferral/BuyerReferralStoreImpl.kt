/*
 * A redux-style store that loads the buyer's referral data when it receives Refresh and keeps
 * loading and error status in its state. The Refresh path launches a coroutine, marks the state as
 * loading, calls the use case, and copies the returned referral into the state. If the call fails,
 * the store only clears the loading flag, records the error and emits FetchError. Each state write
 * follows the same sequence: capture the old state, write the new one, log it in debug builds,
 * then call afterStateChanged with the old and current state.
 */
package co.galnoro.core.store.buyerreferral

import co.galnoro.core.isDebug
import co.galnoro.core.base.store.BaseReduxStore
import co.galnoro.core.domain.usecase.BuyerReferral
import co.galnoro.core.domain.usecase.GetBuyerReferralUsecase
import kotlinx.coroutines.launch

internal class BuyerReferralStoreImpl(
    private val getBuyerReferralUsecase: GetBuyerReferralUsecase,
) : BaseReduxStore<BuyerReferralState, BuyerReferralStoreAction, BuyerReferralStoreEvent>(
    BuyerReferralState(),
), BuyerReferralStore {

    /**
     * super.dispatch runs first so the base store handles every action. Only Refresh does extra
     * work here, and every other action reaches the empty branch.
     */
    override fun dispatch(action: BuyerReferralStoreAction) {
        super.dispatch(action)
        when (action) {
            BuyerReferralStoreAction.Refresh -> {
                launch {
                    // The previous state is captured before the write so that afterStateChanged
                    // receives a real before-and-after pair.
                    val loadingOldState = mutableState.value!!
                    mutableState.value = mutableState.value!!.copy(loading = true)
                    if (isDebug()) {
                        // Only the first 30 characters of the state's string form are printed.
                        println("[${this@BuyerReferralStoreImpl::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
                    }
                    afterStateChanged(loadingOldState, currentState)
                    try {
                        // The call may suspend. Any Throwable from it or from the mapping below
                        // goes to the catch block, so loading never stays true.
                        val referral: BuyerReferral = getBuyerReferralUsecase()
                        val oldState = mutableState.value!!
                        mutableState.value = mutableState.value!!.copy(
                            avatarUrl = referral.avatarUrl,
                            username = referral.username,
                            title = referral.title,
                            description = referral.description,
                            refereeRewardDescription = referral.refereeRewardDescription,
                            referrerRewardDescription = referral.referrerRewardDescription,
                            referees = referral.referees.map {
                                // Each referee becomes the store's own item type with id, email,
                                // phone number and achieved copied over. An empty list stays
                                // empty.
                                BuyerRefereeItem(
                                    id = it.id,
                                    email = it.email,
                                    phoneNumber = it.phoneNumber,
                                    achieved = it.achieved,
                                )
                            },
                            shareUrl = referral.shareUrl,
                            loading = false,
                        )
                        if (isDebug()) {
                            println("[${this@BuyerReferralStoreImpl::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
                        }
                        afterStateChanged(oldState, currentState)
                    } catch (error: Throwable) {
                        // On failure, fields from any earlier successful load are kept and only
                        // loading is reset.
                        val errorOldState = mutableState.value!!
                        mutableState.value = mutableState.value!!.copy(
                            loading = false,
                        )
                        if (isDebug()) {
                            println("[${this@BuyerReferralStoreImpl::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
                        }
                        afterStateChanged(errorOldState, currentState)
                        // The error is recorded before FetchError is emitted as a one-off event.
                        setError(error)
                        event.value = BuyerReferralStoreEvent.FetchError
                    }
                }
            }
            else -> {}
        }
    }
}
