/*
 * Groups order status UI models under a titled, typed section header.
 */
package co.galnoro.core.store.orderstatus

data class OrderStatusItemSectionHeader(
    private val text: String,
    private val items: List<OrderStatusUiModel>,
    private val type: OrderStatusItemSectionHeaderType
)
