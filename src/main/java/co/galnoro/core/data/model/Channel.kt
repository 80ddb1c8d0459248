/*
 * Models a chat channel decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties. The last message, members, metadata and product are nested serializable
 * classes. Each class sets an explicit serial name, which fixes its type name for serialization
 * apart from the Kotlin class path.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so a missing or null key fails decoding.
 */
@Serializable
@SerialName("co.galnoro.core.data.model.LocalServedOrderEntity.Data.ChatChannels.Channel")
data class Channel(
    val name: String,
    @SerialName("custom_type")
    val customType : String,
    @SerialName("channel_url")
    val channelUrl : String ,
    @SerialName("created_at")
    val createdAt : String,
    @SerialName("last_message")
    val lastMessage : LastMessage,
    @SerialName("metadata")
    val metaData : Metadata,
    val product : Product,
    val members : List<Member>
) {
    /**
     * channelUrl repeats the parent's key; nothing here checks that the two match.
     */
    @Serializable
    @SerialName("co.galnoro.core.data.model.LocalServedOrderEntity.Data.ChatChannels.Channel.LastMessage")
    data class LastMessage(
        val message : String,
        @SerialName("custom_type")
        val customType: String,
        @SerialName("created_at")
        val createdAt : String,
        @SerialName("channel_url")
        val channelUrl: String
    )
    /**
     * Members decode in JSON array order; an empty array yields an empty list.
     */
    @Serializable
    @SerialName("co.galnoro.core.data.model.LocalServedOrderEntity.Data.ChatChannels.Channel.Member")
    data class Member(
        @SerialName("nickname")
        val nickName : String,
        @SerialName("profile_url")
        val profileUrl : String,
        @SerialName("user_id")
        val userId: String
    )
    /**
     * buyer and seller are plain strings, unlinked to any member's userId.
     */
    @Serializable
    @SerialName("co.galnoro.core.data.model.LocalServedOrderEntity.Data.ChatChannels.Channel.Metadata")
    data class Metadata(
        val buyer: String,
        val seller: String,
        @SerialName("badge_status")
        val badgeStatus: String,
    )
    /**
     * With default Json settings, any key besides title makes decoding fail.
     */
    @Serializable
    @SerialName("co.galnoro.core.data.model.LocalServedOrderEntity.Data.ChatChannels.Channel.Product")
    data class Product(
        val title : String
    )
}
