/*
 * Holds a dispute's refund choices: compensation and completion percentages, their option lists,
 * role, term acceptance and bank details.
 */
package co.galnoro.core.store.dispute

data class DisputeRefund(
    val selectedCompensation: String = "50%",
    val selectedCompletion: String = "50%",
    val compensations: List<String> = (0..20).map { "${it * 5}%" },
    val completions: List<String> = (0..20).map { "${it * 5}%" },
    val isFreelancer: Boolean = false,
    val isShowRefundInfo: Boolean = false,
    val isAcceptTerm: Boolean = false,
    val refundInfo: DisputeRefundInfo = DisputeRefundInfo()
)
