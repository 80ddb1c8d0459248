/*
 * Models the response to deleting a saved message as three nested serializable levels ending in a
 * single message string.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteSavedMessageApiResponseEntity(
    val data: Data? = null
) {

    @Serializable
    data class Data(
        @SerialName("deleteUserPreMessage") val deleteUserPreMessage: DeleteUserPreMessage? = null
    ) {
        /**
         * Any absent level, including message itself, decodes as null instead of failing.
         */
        @Serializable
        data class DeleteUserPreMessage(
            @SerialName("message") val message: String? = null
        )
    }

}
