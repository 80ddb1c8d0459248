/*
 * Decodes the wallet query's reply, nested as data, then user; each level defaults to null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetUserWalletApiResponseEntity(
    val data: Data? = null,
) {
    @Serializable
    data class Data(
        val user: User? = null,
    ) {
        @Serializable
        data class User(
            val wallet: Double? = null,
        )
    }
}
