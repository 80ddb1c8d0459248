/*
 * Parses the server's reply to a popup action report, whose nested popup_action object echoes back
 * the popup setting id and the recorded action.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendActionForPopupResponseBodyEntity(
    @SerialName(value = "popup_action") val result: PopupActionResult
) {
    @Serializable
    data class PopupActionResult(
        @SerialName(value = "popup_setting_id") val settingId: String,
        @SerialName(value = "action_name") val action: PopupAction
    )
}
