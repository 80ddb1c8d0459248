/*
 * Declares two suspending popup calls: fetch the popup settings, and send an action entity for a
 * popup, each returning a response entity.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetPopupSettingsResponseBodyEntity
import co.galnoro.core.data.model.SendActionForPopupRequestBodyEntity
import co.galnoro.core.data.model.SendActionForPopupResponseBodyEntity

interface PopupApi {
    suspend fun getPopupSettings(): GetPopupSettingsResponseBodyEntity

    suspend fun sendActionForPopup(entity: SendActionForPopupRequestBodyEntity): SendActionForPopupResponseBodyEntity
}
