/*
 * Creates a BuyerReferralStoreImpl around the GetBuyerReferralUsecase bound in Kodein, building a
 * fresh store on every invoke.
 */
package co.galnoro.core.di

import co.galnoro.core.domain.usecase.GetBuyerReferralUsecase
import co.galnoro.core.store.buyerreferral.BuyerReferralStoreImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

@Suppress("FunctionName")
internal object BuyerReferralStoreProvider : Function1<NoArgBindingKodein<*>, BuyerReferralStoreImpl> {
    override operator fun invoke(provider: NoArgBindingKodein<*>): BuyerReferralStoreImpl = with(provider) {
        BuyerReferralStoreImpl(
            instance<GetBuyerReferralUsecase>()
        )
    }
}
