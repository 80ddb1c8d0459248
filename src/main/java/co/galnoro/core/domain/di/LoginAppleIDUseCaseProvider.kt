/*
 * Supplies LoginAppleIDUseCase to Kodein as a no-argument factory. Each call of invoke looks up
 * the same five dependencies as the Google login provider and builds the use case from them, with
 * no state kept between calls.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.usecase.LoginAppleIDUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object LoginAppleIDUseCaseProvider : (NoArgBindingKodein<*>) -> LoginAppleIDUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): LoginAppleIDUseCase {
        // Each lookup uses the raw Java class token and no tag.
        val authApi: AuthApi = binding.dkodein.Instance(ClassTypeToken(AuthApi::class.java), null)
        val userApi: UserApi = binding.dkodein.Instance(ClassTypeToken(UserApi::class.java), null)
        val userPreference: UserPreference = binding.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        val configs: AppConfigs = binding.dkodein.Instance(ClassTypeToken(AppConfigs::class.java), null)
        val mapper: ValidateCredentialResponseMapper =
            binding.dkodein.Instance(ClassTypeToken(ValidateCredentialResponseMapper::class.java), null)
        // Arguments are passed by position, so they must follow the constructor's parameter order.
        return LoginAppleIDUseCase(authApi, userApi, userPreference, configs, mapper)
    }
}
