/*
 * Requests a token from the Omise API and returns only its id; a null id makes !! throw
 * NullPointerException.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OmiseApi

class GetOmiseTokenUsecase(
    private val omiseApi: OmiseApi
) : UseCase<GetOmiseTokenUsecaseParams, String>() {
    override suspend fun execute(params: GetOmiseTokenUsecaseParams): String =
        omiseApi.getOmiseToken().id!!
}
