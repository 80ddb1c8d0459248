/*
 * Defines the contract for paged group-channel queries: refreshQuery sets the filters, next loads
 * more pages while hasNext holds, and results and progress arrive through event.
 */
package co.galnoro.core.sendbird

import co.galnoro.core.observable.FwObservable
import co.galnoro.core.store.inbox.StatusFilter

interface FwGroupChannelQuery {
    val event: FwObservable

    /**
     * Every filter except keyword has a default, so keyword must always be passed.
     */
    fun refreshQuery(
        userIds: List<String> = emptyList(),
        statusFilter: String = StatusFilter.ACTIVE.lowerCase,
        hasUnread: Boolean = false,
        keyword: String,
        limit: Int = 25,
    )

    fun isLoading(): Boolean
    fun hasNext(): Boolean
    fun next()
    fun searchOrder(query: String, order: String, userIds: List<String>, callback: (List<ChatUser>) -> Unit)
}
