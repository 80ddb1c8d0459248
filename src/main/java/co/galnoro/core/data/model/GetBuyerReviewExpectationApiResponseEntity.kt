/*
 * Decodes a JSON response holding a "satisfactions" array, each entry mapped to the nested
 * Satisfaction record by kotlinx.serialization.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent key decodes to null instead of failing.
 */
@Serializable
data class GetBuyerReviewExpectationApiResponseEntity(
    @SerialName(value = "satisfactions")
    val satisfactions: List<Satisfaction>? = null
) {
    /**
     * The created_at and updated_at timestamps stay raw strings, and nothing here parses them.
     */
    @Serializable
    data class Satisfaction(
        @SerialName(value = "created_at")
        val createdAt: String? = null,
        @SerialName(value = "id")
        val id: String? = null,
        @SerialName(value = "is_comment_required")
        val isCommentRequired: Boolean? = null,
        @SerialName(value = "name")
        val name: String? = null,
        @SerialName(value = "updated_at")
        val updatedAt: String? = null
    )
}
