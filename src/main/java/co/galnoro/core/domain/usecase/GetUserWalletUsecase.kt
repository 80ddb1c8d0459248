/*
 * Fetches the user's wallet balance from the API, stores it in the user preference and returns the
 * same value.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi

class GetUserWalletUsecase(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : NoParamsUseCase<Double>() {
    override suspend fun execute(params: Unit): Double {
        // A missing data, user or wallet field yields 0.0, and that 0.0 is also written to the
        // preference.
        val walletAmount = userApi.getUserWallet().data?.user?.wallet ?: 0.0
        userPreference.wallet = walletAmount

        return walletAmount
    }
}
