/*
 * Returns the user's country as stored in preferences, without making any network call.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.preference.UserPreference

class GetUserCountryUsecase internal constructor(
    private val userPreference: UserPreference
) : NoParamsUseCase<FwCountry>() {

    override suspend fun execute(params: Unit) = userPreference.country
}
