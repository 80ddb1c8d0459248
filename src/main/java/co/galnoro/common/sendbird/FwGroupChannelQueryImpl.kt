/*
 * Wraps Sendbird group channel list queries for a chat list. It offers a one-shot search that
 * merges two queries, and a paged listing whose results are published through the event relay.
 * refreshQuery builds a fresh query, stores it and emits its first page as RefreshResult. next,
 * hasNext and isLoading then act on that stored query, so they do nothing or return false until
 * refreshQuery has run. Search results go straight to the callback and never touch the stored
 * query.
 */
package co.galnoro.common.sendbird

import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.FwGroupChannelQuery
import co.galnoro.core.sendbird.FwGroupChannelQueryEvent
import co.galnoro.core.sendbird.createChatResult

import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery

class FwGroupChannelQueryImpl :
    FwGroupChannelQuery {
    
    /**
     * Replaced on every refreshQuery call; null before the first one.
     */
    private var query: GroupChannelListQuery? = null
    override val event = FwSingleEventRelay<FwGroupChannelQueryEvent>()
    
    override fun searchOrder(
        searchText: String,
        userId: String,
        customTypeFilters: List<String>,
        callback: (List<FwGroupChannel>) -> Unit
    ) {
        val query =
            
                GroupChannel.
            
            createMyGroupChannelListQuery()
        query.isIncludeEmpty = true
        // Each search pass returns at most 100 channels from a single page; no further pages are
        // fetched.
        query.limit = 100
        query.order =
            
                GroupChannelListQuery.Order.
            
            LATEST_LAST_MESSAGE
        query.setCustomTypesFilter(customTypeFilters)
        query.setChannelNameContainsFilter(searchText)
        // Errors from either pass are ignored and a null list counts as empty. The callback runs
        // only after the nickname pass returns. A channel matching both by name and by nickname
        // appears twice, with name matches first.
        query.next { list, e ->
            val nameMatches = list?.map { it.toCommonModel() } ?: emptyList()
            // Second pass matches on member nicknames instead of the channel name
            val query =
                
                    GroupChannel.
                
                createMyGroupChannelListQuery()
            query.isIncludeEmpty = true
            query.limit = 100
            query.order =
                
                    GroupChannelListQuery.Order.
                
                LATEST_LAST_MESSAGE
            query.setCustomTypesFilter(customTypeFilters)
            query.setNicknameContainsFilter(searchText)
            query.next { list, e ->
                val nicknameMatches = list?.map { it.toCommonModel() } ?: emptyList()
                val allMatches = nameMatches.toMutableList()
                allMatches.addAll(nicknameMatches)
                callback(allMatches)
            }
            
        }
    }
    
    override fun refreshQuery(
        customTypeFilters: List<String>,
        filterStatus: String,
        filterUnreadChannel: Boolean,
        userId: String,
        pageLimit: Int
    ) {
        val query =
            
                GroupChannel.
            
            createMyGroupChannelListQuery()
        query.isIncludeEmpty = true
        query.limit = pageLimit
        query.order =
            
                GroupChannelListQuery.Order.
            
            LATEST_LAST_MESSAGE
        
        if (filterUnreadChannel) {
            query.unreadChannelFilter =
                
                    GroupChannelListQuery.UnreadChannelFilter.
                
                UNREAD_MESSAGE
        }
        
        // For example, status "active" whose first custom type is "CANCELLED" matches metadata
        // values "true" or "false". Any other status key is matched against the user id.
        val statusValues = when {
            filterStatus == "active" -> {
                if (customTypeFilters.firstOrNull() == "CANCELLED") listOf("true", "false") else listOf("true")
            }
            else -> {
                listOf(userId)
            }
        }
        
        // The metadata filter is skipped when the unread filter is on or the status is empty, so
        // the two are never combined.
        if (filterStatus.isNotEmpty() && !filterUnreadChannel) query.setMetaDataValuesFilter(
            filterStatus,
            statusValues
        )
        // An empty filter list leaves custom types unrestricted rather than setting an empty
        // filter.
        customTypeFilters.ifEmpty { null }?.let { query.setCustomTypesFilter(it) }
        
        // The first page is emitted as RefreshResult while later pages come as NextResult, so
        // observers can tell a reset from an append.
        query.next { list, e ->
            event.value =
                FwGroupChannelQueryEvent.RefreshResult(
                    createChatResult(list?.map { it.toCommonModel() }, e?.toCommonModel())
                )
        }
        
        this.query = query
    }
    
    override fun next() {
        query?.next { list, e ->
            event.value =
                FwGroupChannelQueryEvent.NextResult(
                    createChatResult(list?.map { it.toCommonModel() }, e?.toCommonModel())
                )
        }
    }
    
    override fun hasNext(): Boolean {
        return query?.hasNext() ?: false
    }
    
    override fun isLoading(): Boolean {
        return query?.isLoading ?: false
    }
}
