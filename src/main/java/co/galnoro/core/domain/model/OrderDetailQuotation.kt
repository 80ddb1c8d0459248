/*
 * Holds an order's quotation: price, description, delivery and editable times, deliverables,
 * ordered steps and dates, compared by value.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.date.FwDate

data class OrderDetailQuotation(
    val price: Double,
    val description: String,
    val deliveryTime: Int,
    val steps: List<OrderDetailQuotationStep>,
    val deliverables: String,
    val editableTime: Int,
    val editables: String,
    val remark: String,
    val startingDate: FwDate,
    val orderId: String,
    val date: FwDate
)
