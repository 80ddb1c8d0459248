/*
 * Models the JSON reply to an invoice validation as nested kotlinx.serialization classes. The
 * reply holds discounts, the order with its quotation and product, a payment breakdown, a key
 * string, grouped payment detail rows and a summary total. Every property is nullable and defaults
 * to null, so a missing key decodes to null instead of failing. Only a few properties are public;
 * the private ones are still decoded and encoded but can't be read outside their class. Through
 * PaymentDetailCommonEntity, callers can handle the detail rows and summary the same way as other
 * payment-detail responses.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateInvoiceResponseEntity(
    val discount: List<Discount>? = null,
    val omisePublicKey: String? = null,
    val order: Order? = null,
    val payment: Payment? = null,
    @SerialName("payment_details")
    override val paymentDetails: List<List<GetPaymentDetailApiResponseEntity.PaymentDetail>>? = null,
    override val summary: Double? = null
) : PaymentDetailCommonEntity {
    /**
     * Only discountAmount and discountName are public; discountDetail and discountType are decoded
     * but private. Callers can therefore show a discount's label and amount but can't see how it
     * was worked out.
     */
    @Serializable
    data class Discount(
        val discountAmount: Double? = null,
        private val discountDetail: DiscountDetail? = null,
        val discountName: String? = null,
        private val discountType: String? = null
    ) {
        /**
         * Holds coupon terms: a percent flag, a value and a maximum. All are private and nothing
         * here combines them, so any amount shown to callers must come from
         * Discount.discountAmount.
         */
        @Serializable
        data class DiscountDetail(
            private val couponMaximumValue: Double? = null,
            private val couponType: String? = null,
            private val couponValue: Double? = null,
            private val isPercent: Boolean? = null
        )
    }

    @Serializable
    data class Order(
        @SerialName("buyer_id")
        private val buyerId: String? = null,
        @SerialName("created_at")
        private val createdAt: String? = null,
        @SerialName("custom_quotation")
        val customQuotation: CustomQuotation? = null,
        @SerialName("delivery_time")
        private val deliveryTime: Int? = null,
        private val id: String? = null,
        @SerialName("order_code")
        val orderCode: String? = null,
        private val product: Product? = null,
        @SerialName("product_id")
        private val productId: String? = null,
        @SerialName("seller_id")
        private val sellerId: String? = null,
        private val status: Int? = null,
        @SerialName("updated_at")
        private val updatedAt: String? = null
    ) {
        /**
         * price is the only public field here. A caller reaches it as
         * order?.customQuotation?.price, which is null if the order, the quotation or the price is
         * missing.
         */
        @Serializable
        data class CustomQuotation(
            private val date: String? = null,
            private val deliverables: String? = null,
            @SerialName("delivery_time")
            private val deliveryTime: Int? = null,
            private val description: String? = null,
            @SerialName("editable_time")
            private val editableTime: Int? = null,
            private val editables: String? = null,
            @SerialName("order_id")
            private val orderId: String? = null,
            val price: Double? = null,
            private val remark: String? = null,
            @SerialName("starting_date")
            private val startingDate: String? = null,
            private val steps: List<Step?>? = null
        ) {
            /**
             * steps is a list that may itself hold null entries, and days is typed as a string,
             * not a number.
             */
            @Serializable
            data class Step(
                private val days: String? = null,
                private val text: String? = null
            )
        }

        /**
         * Every product field is private, so the product is decoded in full but nothing in it is
         * readable outside this class. Note that basePriceMax is a string while basePrice is a
         * Double.
         */
        @Serializable
        data class Product(
            @SerialName("about_seller")
            private val aboutSeller: String? = null,
            @SerialName("auto_message")
            private val autoMessage: String? = null,
            @SerialName("ban_days")
            private val banDays: Int? = null,
            @SerialName("banned_at")
            private val bannedAt: String? = null,
            @SerialName("base_delivery_time")
            private val baseDeliveryTime: Int? = null,
            @SerialName("base_price")
            private val basePrice: Double? = null,
            @SerialName("base_price_description")
            private val basePriceDescription: String? = null,
            @SerialName("base_price_max")
            private val basePriceMax: String? = null,
            private val bio: String? = null,
            @SerialName("category_id")
            private val categoryId: String? = null,
            @SerialName("created_at")
            private val createdAt: String? = null,
            private val description: String? = null,
            @SerialName("enable_auto_message")
            private val enableAutoMessage: Boolean? = null,
            @SerialName("extra_description")
            private val extraDescription: String? = null,
            private val featured: Boolean? = null,
            private val id: String? = null,
            @SerialName("is_hot")
            private val isHot: Boolean? = null,
            @SerialName("is_pro")
            private val isPro: Boolean? = null,
            @SerialName("is_standard_verified")
            private val isStandardVerified: Boolean? = null,
            private val show: Boolean? = null,
            private val slug: String? = null,
            private val status: Int? = null,
            @SerialName("subcategory_id")
            private val subcategoryId: String? = null,
            private val title: String? = null,
            @SerialName("updated_at")
            private val updatedAt: String? = null,
            @SerialName("user_id")
            private val userId: String? = null,
            private val views: Int? = null
        )
    }

    /**
     * Callers can read only chargedAmount and whtAmount; the fee rates, seller amounts and
     * quantity are decoded but private. sellerFeeRates is a string and is separate from the
     * numeric sellerFeeRate.
     */
    @Serializable
    data class Payment(
        @SerialName("buyer_fee_rate")
        private val buyerFeeRate: Double? = null,
        @SerialName("charged_amount")
        val chargedAmount: Double? = null,
        @SerialName("order_id")
        private val orderId: String? = null,
        @SerialName("product_amount")
        private val productAmount: Double? = null,
        private val quantity: Int? = null,
        @SerialName("revenue_amount")
        private val revenueAmount: Double? = null,
        @SerialName("seller_earn_amount")
        private val sellerEarnAmount: Double? = null,
        @SerialName("seller_fee_amount")
        private val sellerFeeAmount: Double? = null,
        @SerialName("seller_fee_rate")
        private val sellerFeeRate: Double? = null,
        @SerialName("wht_amount")
        val whtAmount: Double? = null,
        @SerialName("seller_fee_rates")
        private val sellerFeeRates: String? = null,
        private val type: String? = null,
        @SerialName("user_id")
        private val userId: String? = null
    )
}
