/*
 * Builds the reset-password fields use case with the AuthApi client as its sole dependency, looked
 * up from the container each time this provider binding is asked for a new instance.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.domain.usecase.GetResetPasswordNecessaryFieldsUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetResetPasswordNecessaryFieldsUsecaseProvider:(NoArgBindingKodein<*>) -> GetResetPasswordNecessaryFieldsUsecase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): GetResetPasswordNecessaryFieldsUsecase =
        GetResetPasswordNecessaryFieldsUsecase(api= bindingKodein.dkodein.instance<AuthApi>())
}
