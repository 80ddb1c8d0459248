/*
 * Builds a LoginGoogleUseCase for a Kodein binding. The object is itself the no-argument factory
 * function, so invoking it resolves five dependencies from the binding's direct container and
 * passes them to the constructor. Nothing is cached here, so every invocation performs fresh
 * lookups.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.usecase.LoginGoogleUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object LoginGoogleUseCaseProvider : (NoArgBindingKodein<*>) -> LoginGoogleUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): LoginGoogleUseCase {
        // A null tag selects the untagged binding of each type. If no binding is registered for a
        // type, Kodein throws instead of returning null.
        val authApi: AuthApi = binding.dkodein.Instance(ClassTypeToken(AuthApi::class.java), null)
        val userApi: UserApi = binding.dkodein.Instance(ClassTypeToken(UserApi::class.java), null)
        val userPreference: UserPreference = binding.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        val configs: AppConfigs = binding.dkodein.Instance(ClassTypeToken(AppConfigs::class.java), null)
        val mapper: ValidateCredentialResponseMapper =
            binding.dkodein.Instance(ClassTypeToken(ValidateCredentialResponseMapper::class.java), null)
        return LoginGoogleUseCase(authApi, userApi, userPreference, configs, mapper)
    }
}
