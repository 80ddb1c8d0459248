/*
 * Holds a single timeline event tied to an order by id, with its status, event kind and
 * timestamps.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.date.FwDate

data class OrderDetailTimelineEvent(
    val createdAt: FwDate,
    val event: OrderTimelineEventStatus,
    val orderId: String,
    val status: OrderStatus,
    val title: String,
    val updatedAt: FwDate
)
