/*
 * Assembles GetAppConfigUseCase from three preference stores (features, configuration and user)
 * and ConfigApi. Each is resolved from the container with a null tag in turn and passed
 * positionally to the constructor.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.ConfigApi
import co.galnoro.core.domain.usecase.GetAppConfigUseCase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object GetAppConfigUseCaseProvider : Function1<NoArgBindingKodein<*>, GetAppConfigUseCase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GetAppConfigUseCase {

        // If any lookup throws for a missing binding, the later lookups are skipped and no use
        // case is returned.
        val featurePreference: FeaturesPreference = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(FeaturesPreference::class.java), null
        )

        val configurationPreference: ConfigurationPreference = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(ConfigurationPreference::class.java), null
        )

        val userPreference: UserPreference = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserPreference::class.java), null
        )

        val configApi: ConfigApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(ConfigApi::class.java), null
        )


        // The argument order must follow the constructor's parameter list. The four types differ,
        // so a swap is caught at compile time.
        return GetAppConfigUseCase(
            featurePreference,
            configurationPreference,
            userPreference,
            configApi
        )
    }
}
