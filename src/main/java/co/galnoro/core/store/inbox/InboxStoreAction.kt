/*
 * Closed set of inbox store actions: argument-free objects for refresh, paging and app-rating
 * steps, and serializable data classes carrying filter, unread-only, or search-text values.
 */
package co.galnoro.core.store.inbox

import kotlinx.serialization.Serializable

sealed class InboxStoreAction {
    object Refresh : InboxStoreAction()
    object LoadMore : InboxStoreAction()
    object ShowAppRatingDialog : InboxStoreAction()
    object CheckAppRatingSellerTrigger1 : InboxStoreAction()
    object MarkAppRated : InboxStoreAction()
    @Serializable
    data class SetFilter(val filter: InboxFilter, val statusFilter: StatusFilter) : InboxStoreAction()
    /**
     * Same fields as SetFilter; the separate type lets handlers tell the two apart.
     */
    @Serializable
    data class SetFilterSilently(val filter: InboxFilter, val statusFilter: StatusFilter) : InboxStoreAction()
    @Serializable
    data class SetUnreadFilter(val isSetOnlyUnread: Boolean) : InboxStoreAction()
    @Serializable
    data class SearchOrder(val searchText: String) : InboxStoreAction()
}
