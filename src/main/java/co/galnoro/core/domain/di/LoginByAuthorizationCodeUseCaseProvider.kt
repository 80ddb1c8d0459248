/*
 * Builds LoginByAuthorizationCodeUseCase from five container bindings: AuthApi, UserApi,
 * UserPreference, AppConfigs and a ValidateCredentialResponseMapper. They are resolved in that
 * order with null tags, so only untagged bindings match.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object LoginByAuthorizationCodeUseCaseProvider :
    Function1<NoArgBindingKodein<*>, LoginByAuthorizationCodeUseCase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): LoginByAuthorizationCodeUseCase {

        val authApi: AuthApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AuthApi::class.java), null
        )

        val userApi: UserApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserApi::class.java), null
        )

        val userPreference: UserPreference = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserPreference::class.java), null
        )

        val appConfigs: AppConfigs = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AppConfigs::class.java), null
        )

        // The mapper also comes from the container rather than being created here, so whatever
        // scope its binding has applies to it.
        val mapper: ValidateCredentialResponseMapper = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(ValidateCredentialResponseMapper::class.java), null
        )


        // The positional arguments must follow the constructor's parameter order. All five types
        // differ, so a misordering fails to compile.
        return LoginByAuthorizationCodeUseCase(authApi, userApi, userPreference, appConfigs, mapper)

    }
}
