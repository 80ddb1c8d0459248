/*
 * Serializes the request body that tells the server which action a user took on one popup setting.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendActionForPopupRequestBodyEntity(
    @SerialName(value = "popup_setting_id") val id: String,
    @SerialName(value = "action_name") val action: PopupAction
)
