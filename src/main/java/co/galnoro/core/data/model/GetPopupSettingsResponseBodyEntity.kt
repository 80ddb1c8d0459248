/*
 * Decodes a popup settings JSON response with kotlinx.serialization; absent keys default to null
 * instead of failing.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPopupSettingsResponseBodyEntity(
    @SerialName("popup_settings")
    val settings: List<PopupSetting>? = null
) {
    /**
     * One entry, with eventName read from the "event_name" key.
     */
    @Serializable
    data class PopupSetting(
        val id: String? = null,
        @SerialName("event_name")
        val eventName: String? = null
    )
}
