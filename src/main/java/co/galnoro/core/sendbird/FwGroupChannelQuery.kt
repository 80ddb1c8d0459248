/*
 * Defines the contract for paged group-channel queries: refreshQuery sets the filters, next loads
 * more pages while hasNext holds, and results and progress arrive through event.
 */
package co.galnoro.core.sendbird

import co.galnoro.core.observable.FwObservable
import co.galnoro.core.store.inbox.StatusFilter

interface FwGroupChannelQuery {
    val event: FwObservable<FwGroupChannelQueryEvent>

    /**
     * Every filter except userId has a default, so userId must always be passed.
     */
    fun refreshQuery(
        filters: List<String> = emptyList(),
        statusFilter: String = StatusFilter.ACTIVE.lowerCase,
        onlyUnread: Boolean = false,
        userId: String,
        limit: Int = 25,
    )

    fun isLoading(): Boolean
    fun hasNext(): Boolean
    fun next()
    fun searchOrder(orderId: String, userId: String, filters: List<String>, callback: (List<FwGroupChannel>) -> Unit)
}
