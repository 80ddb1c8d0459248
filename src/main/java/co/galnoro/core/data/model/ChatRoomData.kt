/*
 * Holds one chat room decoded by kotlinx.serialization from snake_case JSON keys, tying a buyer,
 * seller, product and optional custom quotation to order, status and badge fields.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any of these keys still decodes, with
 * that field left null.
 */
@Serializable
data class ChatRoomData(
    val buyer: ChatRoomBuyer? = null,
    @SerialName("delivery_time")
    val deliveryTime: Int? = null,
    val id: String? = null,
    @SerialName("order_code")
    val orderCode: String? = null,
    val product: ChatRoomProduct? = null,
    val seller: ChatRoomSeller? = null,
    val status: Int? = null,
    @SerialName("badge_status")
    val badgeStatus: String? = null,
    @SerialName("is_quotation_expired")
    val isQuotationExpired: Boolean? = null,
    @SerialName("custom_quotation")
    val customQuotation: CustomQuotation? = null,
    val type: String? = null,
    @SerialName("is_active")
    val isActive: Boolean? = null,
    @SerialName("display_order_code")
    val displayOrderCode: String? = null,
    val name: String? = null
)
