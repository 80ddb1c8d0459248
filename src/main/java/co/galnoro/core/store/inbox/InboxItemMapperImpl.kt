/*
 * Converts a chat group channel into an InboxItem as seen by the signed-in user. The order details
 * come from the channel's data, a ChatRoomData JSON object; the other side is the seller when the
 * user is the buyer and the buyer otherwise, and that member's presence gives the online status.
 * The item's timestamp is the last message's time, and the last message's type tells whether the
 * user sent it.
 */
package co.galnoro.core.store.inbox

import co.galnoro.core.data.model.ChatRoomData
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.model.OrderBadgeStatus
import co.galnoro.core.sendbird.ChatAdminMessage
import co.galnoro.core.sendbird.ChatUserConnectionStatus
import co.galnoro.core.sendbird.ChatUserMessage
import co.galnoro.core.sendbird.FwGroupChannel
import kotlinx.serialization.json.Json

internal class InboxItemMapperImpl(private val userPreference: UserPreference) : (FwGroupChannel) -> InboxItem {
    private val json = Json { ignoreUnknownKeys = true }

    override operator fun invoke(groupChannel: FwGroupChannel): InboxItem {
        // Data that is not a ChatRoomData object leaves every order detail empty.
        val data = runCatching { json.decodeFromString(ChatRoomData.serializer(), groupChannel.data.orEmpty()) }
            .getOrDefault(ChatRoomData())
        val userId = userPreference.userId
        val otherSide = if (data.seller?.id == userId) {
            Triple(data.buyer?.id, data.buyer?.username, data.buyer?.image)
        } else {
            Triple(data.seller?.id, data.seller?.username, data.seller?.image)
        }
        val otherMember = groupChannel.members.firstOrNull { it.userId == otherSide.first }
        val isOnline = otherMember?.connectionStatus == ChatUserConnectionStatus.ONLINE
        val lastMessage = groupChannel.lastMessage()
        return InboxItem(
            id = data.id ?: groupChannel.channelUrl,
            timestamp = lastMessage?.createdAt ?: 0,
            orderCode = data.orderCode ?: groupChannel.name,
            username = otherSide.second ?: otherMember?.nickname.orEmpty(),
            chatRoomUrl = groupChannel.channelUrl,
            lastSeenAt = otherMember?.lastSeenAt ?: 0,
            productName = data.product?.title.orEmpty(),
            avatarImage = otherSide.third ?: otherMember?.profileUrl,
            lastMessage = when (lastMessage) {
                is ChatUserMessage -> {
                    val direction = if (lastMessage.sender.userId == userId) "OUTGOING" else "INCOMING"
                    InboxItemLastMessage(
                        lastMessage.sender.nickname.orEmpty(),
                        lastMessage.message,
                        // A custom type such as IMAGE or INVOICE names the kind; anything else is text.
                        InboxItemLastMessageType.values().firstOrNull { it.name == "${direction}_${lastMessage.customType}" }
                            ?: InboxItemLastMessageType.valueOf("${direction}_TEXT")
                    )
                }
                is ChatAdminMessage -> InboxItemLastMessage("", lastMessage.message, InboxItemLastMessageType.SYSTEM_MESSAGE)
                else -> null
            },
            unread = groupChannel.unreadMessageCount,
            status = OrderBadgeStatus.values().firstOrNull { it.name == (data.badgeStatus ?: groupChannel.customType) }
                ?: OrderBadgeStatus.NONE,
            onlineStatus = InboxItemOnlineStatus(if (isOnline) "online" else "", isOnline),
            isQuotationExpired = data.isQuotationExpired,
            jobStartingDate = data.customQuotation?.startingDate,
            deliveryTime = data.customQuotation?.deliveryTime ?: data.deliveryTime,
            type = data.type.orEmpty(),
            isActive = data.isActive ?: false,
            displayOrderCode = data.displayOrderCode,
            name = data.name ?: data.customQuotation?.name,
            customQuotation = data.customQuotation,
            otherSideUserId = otherSide.first
        )
    }
}
