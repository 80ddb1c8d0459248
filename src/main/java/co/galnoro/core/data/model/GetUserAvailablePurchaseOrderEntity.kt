/*
 * Wraps an optional order detail; a missing order field decodes to null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetUserAvailablePurchaseOrderEntity(
    val order: OrderDetailEntity? = null
)
