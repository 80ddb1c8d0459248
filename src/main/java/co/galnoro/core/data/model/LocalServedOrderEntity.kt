/*
 * Describes the JSON shape of a chat-channel list for kotlinx.serialization to decode, and nothing
 * else. The nesting of the classes follows the nesting of the JSON objects, from the top-level
 * "data" key down to each channel's parts. @SerialName maps the snake_case keys to camelCase
 * properties.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs an outer object with a "data" key, which holds a "chatChannels" object.
 */
@Serializable
data class LocalServedOrderEntity(
    val data: Data,
){
    @Serializable
    data class Data(
        val chatChannels: ChatChannels,
    ){
        /**
         * The page counts default to null, so a body without them still decodes. The channels list
         * has no default and must be present, though it may be empty.
         */
        @Serializable
        data class ChatChannels(
            val channels: List<Channel>,
            @SerialName("total_items")
            val totalItems: Int? = null,
            @SerialName("total_pages")
            val totalPages: Int? = null,
        ){

            /**
             * No property here has a default or a nullable type. A missing key or a JSON null in
             * any channel therefore fails the whole decode.
             */
            @Serializable
            data class Channel(
                val name: String,
                @SerialName("custom_type")
                val customType: String,
                @SerialName("channel_url")
                val channelUrl: String,
                @SerialName("created_at")
                val createdAt: String,
                @SerialName("last_message")
                val lastMessage: LastMessage,
                @SerialName("metadata")
                val metaData: Metadata,
                val product: Product,
                val members: List<Member>
            ) {

                /**
                 * The timestamp stays as a raw string and is not parsed here.
                 */
                @Serializable
                data class LastMessage(
                    val message: String,
                    @SerialName("custom_type")
                    val customType: String,
                    @SerialName("created_at")
                    val createdAt: String,
                    @SerialName("channel_url")
                    val channelUrl: String
                )


                @Serializable
                data class Member(
                    @SerialName("nickname")
                    val nickName: String,
                    @SerialName("profile_url")
                    val profileUrl: String,
                    @SerialName("user_id")
                    val userId: String
                )

                /**
                 * The buyer, seller and badge values are kept as plain strings.
                 */
                @Serializable
                data class Metadata(
                    val buyer: String,
                    val seller: String,
                    @SerialName("badge_status")
                    val badgeStatus: String
                )

                @Serializable
                data class Product(
                    val title: String
                )
            }
        }
    }



}
