/*
 * Converts an archived order chat channel from local storage into an InboxItem as seen by the
 * given user. The channel's name fills the chat name, channel name and order number, and its URL
 * serves as both chat id and channel URL. The order status is always ARCHIVE.
 */
package co.galnoro.core.store.inbox

import co.galnoro.core.data.model.LocalServedOrderEntity
import co.galnoro.core.domain.model.OrderBadgeStatus

internal class LocalServedOrderChannelMapperImpl : (LocalServedOrderEntity.Data.ChatChannels.Channel, String) -> InboxItem {
    /**
     * The first call throws NoSuchElementException when no member differs from userId, for example
     * when the current user is the channel's only member.
     */
    override operator fun invoke(
        archivedOrderChannel: LocalServedOrderEntity.Data.ChatChannels.Channel,
        userId: String
    ): InboxItem {
        // The other party of the chat is the first member that is not the current user
        val member = archivedOrderChannel.members.first { it.userId != userId }
        // Archived items always get an unread count of 0, are never active, are marked SINGLE with
        // an empty offline status, and show their last message as a system message.
        return InboxItem(
            id = archivedOrderChannel.channelUrl,
            name = archivedOrderChannel.name,
            avatarImage = member.profileUrl,
            displayOrderCode = archivedOrderChannel.name,
            chatRoomUrl = archivedOrderChannel.channelUrl,
            otherSideUserId = member.userId,
            username = member.nickName,
            orderCode = archivedOrderChannel.name,
            status = OrderBadgeStatus.ARCHIVE,
            unread = 0,
            productName = archivedOrderChannel.product.title,
            lastMessage = InboxItemLastMessage(
                "",
                archivedOrderChannel.lastMessage.message,
                InboxItemLastMessageType.SYSTEM_MESSAGE
            ),
            type = "SINGLE",
            isActive = false,
            onlineStatus = InboxItemOnlineStatus("", false)
        )
    }
}
