/*
 * Immutable order status state whose defaults give an empty order id, no loading, no section
 * headers and OrderStatusActionsContainer.NONE.
 */
package co.galnoro.core.store.orderstatus

data class OrderStatusState(
    val orderId: String = "",
    private val orderCode: String = "",
    private val isFreelancer: Boolean = false,
    private val loading: Boolean = false,
    private val faqUrl: String = "",
    private val headers: List<OrderStatusItemSectionHeader> = emptyList(),
    private val actionsContainer: OrderStatusActionsContainer = OrderStatusActionsContainer.NONE
)
