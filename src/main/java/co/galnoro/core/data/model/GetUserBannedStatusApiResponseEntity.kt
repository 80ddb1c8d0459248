/*
 * Decodes a response nested as data, then user; each level defaults to null, so absent keys still
 * decode.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUserBannedStatusApiResponseEntity(
    val data: Data? = null,
) {
    /**
     * Objeto data a nivel raíz: dentro está el objeto user.
     */
    @Serializable
    data class Data(
        val user: User? = null,
    ) {
        /**
         * SerialName maps the snake_case JSON keys onto these camelCase properties; both values
         * stay raw strings.
         */
        @Serializable
        data class User(
            @SerialName("banned_at")
            val bannedAt: String? = null,
            @SerialName("account_status_note")
            val accountStatusNote: String? = null,
        )
    }
}
