/*
 * Serializable usage option; the private group still counts in equality and serialization.
 */
package co.galnoro.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BuyerReviewProductUsage(
    val id: String,
    val name: String,
    val iconUrl: String,
    private var group: String,
)
