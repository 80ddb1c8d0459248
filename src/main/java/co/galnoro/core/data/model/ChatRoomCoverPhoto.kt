/*
 * Carries a chat room cover photo's medium and thumbnail image strings; absent keys decode to
 * null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomCoverPhoto (
    @SerialName("image_medium")
    val imageMedium    : String? = null,
    @SerialName("image_thumbnail")
    val imageThumbnail : String? = null
)
