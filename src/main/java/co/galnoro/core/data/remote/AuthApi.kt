package co.galnoro.core.data.remote

import co.galnoro.core.data.model.LoginTokenEntity
import co.galnoro.core.data.model.RefreshTokenRequestBodyEntity
import co.galnoro.core.data.model.RequestTokenQueryEntity

/**
 * Both calls pass their input as a single entity object.
 */
interface AuthApi {
    suspend fun requestToken(query: RequestTokenQueryEntity): LoginTokenEntity

    suspend fun refreshToken(requestBody: RefreshTokenRequestBodyEntity): LoginTokenEntity
}
