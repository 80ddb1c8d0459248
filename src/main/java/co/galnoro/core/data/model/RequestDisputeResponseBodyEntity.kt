/*
 * Models a dispute record decoded from snake_case JSON through kotlinx.serialization. Every
 * property is nullable and defaults to null, so input that omits any key still decodes.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestDisputeResponseBodyEntity(
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("dispute_code")
    val disputeCode: String? = null,
    @SerialName("disputee_id")
    val disputeeId: String? = null,
    @SerialName("disputer_compensation")
    val disputerCompensation: String? = null,
    @SerialName("disputer_completion")
    val disputerCompletion: String? = null,
    @SerialName("disputer_description")
    val disputerDescription: String? = null,
    @SerialName("disputer_id")
    val disputerId: String? = null,
    @SerialName("disputer_main_reason")
    val disputerMainReason: String? = null,
    val id: String? = null,
    @SerialName("payment_id")
    val paymentId: String? = null,
    @SerialName("refund_info")
    val refundInfo: RefundInfoEntity? = null,
    val status: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null
)
