/*
 * State for the dispute-request screen. It mirrors the accept state but adds the DisputeDetail
 * form for reason and detail.
 */
package co.galnoro.core.store.dispute.request

import co.galnoro.core.store.dispute.DisputeRefund

data class DisputeRequestState(
    val progress: Boolean = false,
    val orderId: String = "",
    val orderCode: String = "",
    val detail: DisputeDetail = DisputeDetail(),
    val refund: DisputeRefund = DisputeRefund()
)
