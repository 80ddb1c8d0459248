/*
 * Immutable, serializable snapshot of the inbox: loaded chat rooms, the chosen filter, loading and
 * paging flags, and status or unread narrowing.
 */
package co.galnoro.core.store.inbox

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so InboxState() starts empty, not loading, on ALL and ACTIVE,
 * offering every InboxFilter value.
 */
@Serializable
data class InboxState(
    val chatRooms: List<InboxItem> = listOf(),
    val selectedFilter: InboxFilter = InboxFilter.ALL,
    val filters: List<InboxFilter> = InboxFilter.values().toList(),
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasNext: Boolean = false,
    val showRetry: Boolean = false,
    val statusFilter: StatusFilter = StatusFilter.ACTIVE,
    val searching: Boolean = false,
    val onlyUnread: Boolean = false
)
