/*
 * Pairs optional terms and privacy contents, each holding an id, a popup setting id and its text,
 * all kept private.
 */
package co.galnoro.core.domain.usecase

data class TermsAndPrivacy(
    private val terms: Content?,
    private val privacy: Content?
) {
    data class Content(
        private val id: String,
        private val popupSettingId: String,
        private val content: String
    )
}
