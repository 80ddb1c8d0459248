/*
 * Holds one timeline stage with its status, title, flags and its list of events.
 */
package co.galnoro.core.domain.model

data class OrderDetailTimeline(
    val active: Boolean,
    val events: List<OrderDetailTimelineEvent>,
    val isPassed: Boolean,
    val status: OrderStatus,
    val title: String
)
