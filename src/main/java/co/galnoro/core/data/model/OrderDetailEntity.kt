/*
 * Decodes the order detail reply of GET /api/order: the order with its timeline, quotation,
 * payment, deliverables, product, seller and buyer. Keys are snake_case; every field but id is
 * nullable and defaults to null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing id decodes to its default. An explicit JSON null for id fails, because id is not
 * nullable and the Json from createKtorSerializer does not set coerceInputValues. Timestamps here
 * and below stay raw strings.
 */
@Serializable
data class OrderDetailEntity(
    val id: String = "",
    @SerialName("order_code") val orderCode: String? = null,
    @SerialName("package_id") val packageId: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    val timeline: List<Timeline>? = null,
    val status: Int? = null,
    @SerialName("quick_action") val quickAction: Boolean? = null,
    @SerialName("custom_quotation") val customQuotation: CustomQuotation? = null,
    val payment: Payment? = null,
    val deliverables: List<Deliverable>? = null,
    @SerialName("delivery_time") val deliveryTime: Int? = null,
    val product: Product? = null,
    val source: String? = null,
    val seller: User? = null,
    val buyer: User? = null,
    @SerialName("buyer_review") val buyerReview: Review? = null,
    @SerialName("product_review") val productReview: Review? = null,
    @SerialName("inquiry_wht") val inquiryWht: Boolean? = null,
) {
    /**
     * Each timeline entry carries its own list of events, nested two levels below the order, and
     * its status is a bare Int as decoded.
     */
    @Serializable
    data class Timeline(
        val active: Boolean? = null,
        val events: List<Event>? = null,
        @SerialName("is_passed") val isPassed: Boolean? = null,
        val status: Int? = null,
        val title: String? = null,
    ) {
        /**
         * Each event repeats its own order_id and status beside its timestamps.
         */
        @Serializable
        data class Event(
            @SerialName("created_at") val createdAt: String? = null,
            val event: String? = null,
            @SerialName("order_id") val orderId: String? = null,
            val status: Int? = null,
            val title: String? = null,
            @SerialName("updated_at") val updatedAt: String? = null,
        )
    }

    /**
     * Unlike the order's own deliverables, deliverables and editables here are single strings
     * rather than lists. starting_date and date stay text.
     */
    @Serializable
    data class CustomQuotation(
        val price: Double? = null,
        val description: String? = null,
        @SerialName("delivery_time") val deliveryTime: Int? = null,
        val steps: List<Step>? = null,
        val deliverables: String? = null,
        @SerialName("editable_time") val editableTime: Int? = null,
        val editables: String? = null,
        val remark: String? = null,
        @SerialName("starting_date") val startingDate: String? = null,
        @SerialName("order_id") val orderId: String? = null,
        val date: String? = null,
    ) {
        /**
         * days is a String, so counting or summing step lengths means parsing it first.
         */
        @Serializable
        data class Step(
            val days: String? = null,
            val text: String? = null,
        )
    }

    /**
     * Amounts are Doubles, and chargedAmount here is decoded independently of
     * originalPayment.chargedAmount.
     */
    @Serializable
    data class Payment(
        val id: String? = null,
        @SerialName("invoice_id") val invoiceId: String? = null,
        val discount: List<Discount>? = null,
        @SerialName("wht_amount") val whtAmount: Double? = null,
        @SerialName("charged_amount") val chargedAmount: Double? = null,
        val type: String? = null,
        @SerialName("promptpay_reference_id") val promptpayReferenceId: String? = null,
        @SerialName("qr_image") val qrImage: String? = null,
        @SerialName("coupon_user") val couponUser: CouponUser? = null,
        @SerialName("payment_slip_image") val paymentSlipImage: String? = null,
        @SerialName("original_payment") val originalPayment: OriginalPayment? = null,
        val dispute: Dispute? = null,
        @SerialName("is_wht_deducted") val isWhtDeducted: Boolean? = null,
    ) {
        @Serializable
        data class Discount(
            val discountName: String? = null,
            val discountAmount: Double? = null,
        )

        /**
         * Reading the code takes payment?.couponUser?.coupon?.couponCode, and any level may be
         * null.
         */
        @Serializable
        data class CouponUser(val coupon: Coupon? = null) {
            /**
             * Only coupon_code is declared, so any other coupon key relies on ignoreUnknownKeys to
             * decode.
             */
            @Serializable
            data class Coupon(@SerialName("coupon_code") val couponCode: String? = null)
        }

        /**
         * Decoded from original_payment, separately from Payment's own amounts.
         */
        @Serializable
        data class OriginalPayment(
            @SerialName("charged_amount") val chargedAmount: Double? = null,
            @SerialName("revenue_amount") val revenueAmount: Double? = null,
        )

        /**
         * Holds both sides of a dispute by id, each with its own completion value as a string.
         */
        @Serializable
        data class Dispute(
            val id: String? = null,
            @SerialName("disputee_id") val disputeeId: String? = null,
            @SerialName("disputer_id") val disputerId: String? = null,
            @SerialName("disputer_completion") val disputerCompletion: String? = null,
            @SerialName("disputee_completion") val disputeeCompletion: String? = null,
        )
    }

    /**
     * size is a Long, so sizes past the Int range still decode.
     */
    @Serializable
    data class Deliverable(
        @SerialName("created_at") val createdAt: String? = null,
        @SerialName("file_name") val fileName: String? = null,
        @SerialName("file_type") val fileType: String? = null,
        @SerialName("order_id") val orderId: String? = null,
        val size: Long? = null,
        @SerialName("updated_at") val updatedAt: String? = null,
        val url: String? = null,
        @SerialName("user_id") val userId: String? = null,
    )

    /**
     * category and subcategory share the Category class.
     */
    @Serializable
    data class Product(
        val id: String? = null,
        val slug: String? = null,
        val title: String? = null,
        @SerialName("base_price") val basePrice: Double? = null,
        @SerialName("is_hot") val isHot: Boolean? = null,
        @SerialName("is_pro") val isPro: Boolean? = null,
        @SerialName("cover_photo") val coverPhoto: CoverPhoto? = null,
        val category: Category? = null,
        val subcategory: Category? = null,
    ) {
        /**
         * Either image string may be absent on its own.
         */
        @Serializable
        data class CoverPhoto(
            @SerialName("image_medium") val imageMedium: String? = null,
            @SerialName("image_thumbnail") val imageThumbnail: String? = null,
        )

        @Serializable
        data class Category(
            val id: String? = null,
            val slug: String? = null,
            val title: String? = null,
            @SerialName("minimum_price") val mininumPrice: Double? = null,
        )
    }

    /**
     * One class serves both seller and buyer, so both decode the same fields.
     */
    @Serializable
    data class User(
        val id: String? = null,
        @SerialName("account_status") val accountStatus: String? = null,
        @SerialName("about_me") val aboutMe: String? = null,
        @SerialName("created_at") val createdAt: String? = null,
        @SerialName("email_verified") val emailVerified: Boolean? = null,
        @SerialName("email_verified_at") val emailVerifiedAt: String? = null,
        @SerialName("first_name") val firstName: String? = null,
        val image: String? = null,
        @SerialName("last_online_at") val lastOnlineAt: String? = null,
        @SerialName("phone_number_verified") val phoneNumberVerified: Boolean? = null,
        val username: String? = null,
        val company: Company? = null,
    ) {
        /**
         * Only id and is_verified of the company are decoded.
         */
        @Serializable
        data class Company(
            val id: String? = null,
            @SerialName("is_verified") val isVerified: Boolean? = null,
        )
    }

    /**
     * buyer_review and product_review both decode to this class, so only each review's id
     * survives.
     */
    @Serializable
    data class Review(val id: String? = null)
}
