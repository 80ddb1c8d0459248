/*
 * Builds the terms-and-conditions and privacy-policy sections by matching popup settings against
 * the fetched documents. Both remote calls finish before any matching, so if either call fails, no
 * partial result is returned.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.remote.PopupApi
import co.galnoro.core.data.remote.PrivacyApi

class GetTermsAndConditionUseCase internal constructor(
    private val popupApi: PopupApi,
    private val privacyApi: PrivacyApi
) : NoParamsUseCase<TermsAndPrivacy>() {

    override suspend fun execute(params: Unit): TermsAndPrivacy {
        val settings = popupApi.getPopupSettings().settings
        val tcEntity = privacyApi.getTermsAndPrivacy()

        val tcSetting = settings?.find { it.eventName == "T&C" }
        // A section stays null when its setting is missing or has no id, or when the document
        // lacks that section; otherwise the setting id is stored next to the document id.
        val tcContent = if (tcSetting?.id == null) {
            null
        }else tcEntity.data?.termsContent?.let {
            // Every newline becomes a <br> tag, and a null body becomes an empty string.
            TermsAndPrivacy.Content(it.id.orEmpty(), tcSetting.id, it.content?.replace("\n", "<br>").orEmpty())
        }

        val privacySetting = settings?.find { it.eventName == "PRIVACY_POLICY" }
        val privacyContent = if (privacySetting?.id == null){
            null
        }else tcEntity.data?.privacyContent?.let {
            TermsAndPrivacy.Content(it.id.orEmpty(), privacySetting.id, it.content?.replace("\n", "<br>").orEmpty())
        }
        return TermsAndPrivacy(terms = tcContent, privacy = privacyContent)
    }
}
