/*
 * Immutable snapshot of the dispute-accept screen: a progress flag, the order's id and code, and
 * refund details.
 */
package co.galnoro.core.store.dispute.accept

import co.galnoro.core.store.dispute.DisputeRefund

data class DisputeAcceptState(
    val progress: Boolean = false,
    val orderId: String = "",
    val orderCode: String = "",
    val refund: DisputeRefund = DisputeRefund()
)
