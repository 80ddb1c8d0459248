/*
 * Holds one inbox conversation entry as an immutable, serializable value that combines order,
 * participant, last-message, unread-count and online-status data.
 */
package co.galnoro.core.store.inbox

import co.galnoro.core.data.model.CustomQuotation
import co.galnoro.core.domain.model.OrderBadgeStatus
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, any property that has a default may be missing from the decoded
 * input and takes that default. Decoding fails if id, orderCode, type or isActive is absent,
 * because they have no default.
 */
@Serializable
data class InboxItem(
    val id: String,
    val timestamp: Long = 0,
    val timestampText: String = "",
    val orderCode: String,
    val username: String = "",
    val chatRoomUrl: String = "",
    val lastSeenAt: Long = 0L,
    val productName: String = "",
    val avatarImage: String? = null,
    val lastMessage: InboxItemLastMessage? = null,
    val unread: Int = 0,
    val status: OrderBadgeStatus = OrderBadgeStatus.NONE,
    val onlineStatus: InboxItemOnlineStatus = InboxItemOnlineStatus(),
    val isQuotationExpired: Boolean? = null,
    val jobStartingDate: String? = null,
    val deliveryTime: Int? = null,
    val type: String,
    val isActive: Boolean,
    val displayOrderCode: String? = null,
    val name: String? = null,
    val customQuotation: CustomQuotation? = null,
    val otherSideUserId: String? = null
)
