/*
 * Holds one order's details as an immutable value. Outside code can read only the public
 * properties, such as orderCode, status, product, seller and the nullable quotation, invoice and
 * reviews; the private ones stay inside the class.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.data.model.OrderDetailEntity
import co.galnoro.core.date.FwDate

/**
 * The generated equals and hashCode compare every property, including the private ones and entity.
 */
data class OrderDetail(
    private val id: String,
    val orderCode: String,
    private val packageId: String?,
    private val createdAt: FwDate,
    private val updatedAt: FwDate,
    val timeline: List<Any>,
    val status: OrderStatus,
    private val isClickQuickAction: Boolean,
    val customQuotation: OrderDetailQuotation?,
    val invoice: OrderDetailInvoice?,
    private val deliverables: List<OrderDetailDeliverable>,
    private val deliveryTime: Int,
    val product: OrderDetailProduct,
    private val isInstantHire: Boolean,
    val seller: OrderDetailSeller,
    private val buyer: OrderDetailBuyer,
    val buyerReview: OrderDetailBuyerReview?,
    val sellerReview: OrderDetailSellerReview?,
    private val inquiryWht: Boolean,
    private val entity: OrderDetailEntity,
)
