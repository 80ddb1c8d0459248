/*
 * Serializable response whose nested data carries the id of a newly created user pre-message.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddSavedMessageApiResponseEntity(
    val data: Data? = null
) {
    /**
     * Every level defaults to null, so missing JSON fields still decode and callers must
     * null-check each step down to id.
     */
    @Serializable
    data class Data(
        val createUserPreMessage: CreateUserPreMessage? = null
    ) {
        @Serializable
        data class CreateUserPreMessage(
            val id: String? = null
        )
    }
}
