/*
 * Builds a LoginFacebookUseCase from five container bindings: the auth and user APIs,
 * UserPreference, AppConfigs and a ValidateCredentialResponseMapper. Each is resolved by its exact
 * class with a null tag, so every one needs an untagged binding in the container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.usecase.LoginFacebookUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object LoginFacebookUseCaseProvider : (NoArgBindingKodein<*>) -> LoginFacebookUseCase {
    /**
     * The lookups run in the written argument order on every call, so a failing lookup stops
     * construction before the use case exists.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): LoginFacebookUseCase =
        LoginFacebookUseCase(
            authApi = provider.dkodein.Instance(ClassTypeToken(AuthApi::class.java), null),
            userApi = provider.dkodein.Instance(ClassTypeToken(UserApi::class.java), null),
            userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null),
            appConfigs = provider.dkodein.Instance(ClassTypeToken(AppConfigs::class.java), null),
            validateCredentialResponseMapper = provider.dkodein.Instance(
                ClassTypeToken(ValidateCredentialResponseMapper::class.java),
                null
            )
        )
}
