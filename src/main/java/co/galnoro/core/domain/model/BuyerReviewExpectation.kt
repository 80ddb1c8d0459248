/*
 * Serializable option with id and name, flagging whether a comment is required.
 */
package co.galnoro.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BuyerReviewExpectation(
    val id: String,
    val name: String,
    val isCommentRequired: Boolean,
)
