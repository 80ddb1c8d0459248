/*
 * Sends an ACCEPT action for each policy popup id, one request at a time in list order, then marks
 * the given privacy notice as viewed.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.PopupAction
import co.galnoro.core.data.model.SendActionForPopupRequestBodyEntity
import co.galnoro.core.data.remote.PopupApi
import co.galnoro.core.data.remote.PrivacyApi

class AcceptUserPoliciesUseCase(
    private val popupApi: PopupApi,
    private val privacyApi: PrivacyApi
) : UseCase<AcceptUserPoliciesUseCaseParams, Unit>() {
    override suspend fun execute(params: AcceptUserPoliciesUseCaseParams) {
        // An empty list skips straight to the privacy call.
        params.popupIds.forEach { popupId ->
            popupApi.sendActionForPopup(
                entity = SendActionForPopupRequestBodyEntity(
                    id = popupId,
                    action = PopupAction.ACCEPT
                )
            )
        }
        // Skipped if any popup request throws.
        privacyApi.viewPrivacyNotice(params.privacyNoticeId)
    }
}
