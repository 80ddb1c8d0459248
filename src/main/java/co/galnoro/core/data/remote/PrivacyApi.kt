/*
 * Suspend calls that fetch terms and privacy data and mark a privacy notice viewed by id.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetTermsAndPrivacyResponseEntity

/**
 * getTermsAndPrivacy takes no input.
 */
interface PrivacyApi {
    suspend fun getTermsAndPrivacy(): GetTermsAndPrivacyResponseEntity

    suspend fun viewPrivacyNotice(privacyNoticeId: String)
}
