/*
 * Builds GetBuyerReferralUsecase from the container's UserApi and UserPreference, which are
 * resolved in that order with null tags and passed positionally.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.GetBuyerReferralUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object GetBuyerReferralUsecaseProvider :
    Function1<NoArgBindingKodein<*>, GetBuyerReferralUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GetBuyerReferralUsecase {

        // Kodein throws if either type lacks an untagged binding, so a failed UserApi lookup means
        // the UserPreference lookup never runs.
        val userApi: UserApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserApi::class.java), null
        )

        val userPreference: UserPreference = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserPreference::class.java), null
        )

        return GetBuyerReferralUsecase(userApi, userPreference)

    }
}
