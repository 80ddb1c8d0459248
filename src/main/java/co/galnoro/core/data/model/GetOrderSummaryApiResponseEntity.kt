/*
 * Kotlinx-serialization model of an order summary response, with nested events, product and seller
 * sections. Every property is nullable and defaults to null, so a payload that lacks any key or
 * whole section still decodes, and callers must handle absent values.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOrderSummaryApiResponseEntity(
    val events: Events? = null,
    val product: Product? = null,
    val seller: Seller? = null
) {
    /**
     * SerialName maps the snake_case JSON keys to camelCase properties, and the dates stay as raw
     * strings.
     */
    @Serializable
    data class Events(
        @SerialName("charged_amount")
        val chargedAmount: Double? = null,
        @SerialName("latest_work_submission_date")
        val latestWorkSubmissionDate: String? = null,
        @SerialName("payment_approval_date")
        val paymentApprovalDate: String? = null,
        @SerialName("start_working_date")
        val startWorkingDate: String? = null,
        @SerialName("work_approval_date")
        val workApprovalDate: String? = null,
        @SerialName("work_duration")
        val workDuration: Int? = null
    )

    @Serializable
    data class Product(
        val id: String? = null,
        val title: String? = null
    )

    /**
     * These property names match the JSON keys directly, so SerialName is not needed.
     */
    @Serializable
    data class Seller(
        val id: String? = null,
        val image: String? = null,
        val username: String? = null
    )
}
