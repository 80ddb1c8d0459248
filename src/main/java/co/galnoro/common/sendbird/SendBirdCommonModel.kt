/*
 * Turns the chat SDK's channels, messages, users and errors into the app's common models. Each
 * converter exists as an extension and, for the Flutter bridge, as a plain function of the same name.
 * A user message keeps the SDK message it came from, so it can be quoted later.
 */
package co.galnoro.common.sendbird

import co.galnoro.core.sendbird.ChatAdminMessage
import co.galnoro.core.sendbird.ChatException
import co.galnoro.core.sendbird.ChatMentionType
import co.galnoro.core.sendbird.ChatMessage
import co.galnoro.core.sendbird.ChatUser
import co.galnoro.core.sendbird.ChatUserConnectionStatus
import co.galnoro.core.sendbird.ChatUserMessage
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.UnsupportedTypeMessage
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserMessage

fun GroupChannel.toCommonModel(): FwGroupChannel = FwGroupChannelImpl(this)

fun User.toCommonModel(): ChatUser = ChatUser(
    userId = userId,
    nickname = nickname,
    profileUrl = profileUrl,
    friendDiscoveryKey = friendDiscoveryKey,
    friendName = friendName,
    metaData = metaData,
    connectionStatus = when (connectionStatus) {
        User.ConnectionStatus.ONLINE -> ChatUserConnectionStatus.ONLINE
        User.ConnectionStatus.OFFLINE -> ChatUserConnectionStatus.OFFLINE
        else -> ChatUserConnectionStatus.NON_AVAILABLE
    },
    lastSeenAt = lastSeenAt,
    isActive = isActive
)

/** Read members are the channel's members whose read mark has reached the message. */
fun BaseMessage.toCommonModel(channel: GroupChannel): ChatMessage {
    val mentionType = if (mentionType == BaseMessage.MentionType.CHANNEL) ChatMentionType.CHANNEL else ChatMentionType.USERS
    val mentionUserIds = mentionedUsers.map { it.userId }
    val metaArray = allMetaArrays.associate { it.key to it.value }
    val readMembers = channel.getReadMembers(this).map { it.toCommonModel() }
    return when (this) {
        is UserMessage -> ChatUserMessage(
            messageId, channelUrl, data, customType, createdAt, updatedAt, mentionType, mentionUserIds, metaArray,
            readMembers, this, sender.toCommonModel(), requestId, message, translations
        )
        is AdminMessage -> ChatAdminMessage(
            messageId, channelUrl, data, customType, createdAt, updatedAt, mentionType, mentionUserIds, metaArray,
            readMembers, message
        )
        else -> UnsupportedTypeMessage(
            messageId, channelUrl, data, customType, createdAt, updatedAt, mentionType, mentionUserIds, metaArray,
            readMembers
        )
    }
}

fun SendBirdException.toCommonModel(): ChatException = ChatException(code, message)

@JvmName("groupChannelToCommonModel")
fun toCommonModel(channel: GroupChannel): FwGroupChannel = channel.toCommonModel()

@JvmName("userToCommonModel")
fun toCommonModel(user: User): ChatUser = user.toCommonModel()

@JvmName("messageToCommonModel")
fun toCommonModel(message: BaseMessage, channel: GroupChannel): ChatMessage = message.toCommonModel(channel)
