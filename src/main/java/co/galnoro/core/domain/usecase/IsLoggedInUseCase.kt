/*
 * Reports synchronously whether a user is logged in by passing the stored user preference to the
 * isLoggedIn helper.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsBlockingUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.isLoggedIn

class IsLoggedInUseCase(
    private val userPreference: UserPreference
) : NoParamsBlockingUseCase<Boolean>() {
    override fun execute(params: Unit): Boolean {
        return isLoggedIn(userPreference)
    }
}
