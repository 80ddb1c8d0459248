/*
 * Keeps the inbox's chat-room list in Redux-style state, driven by actions through dispatch, by
 * chat connection and channel events, and by the results of a paged group-channel query. On
 * creation it connects the chat client, renewing the chat token and retrying if the connection
 * fails, and then asks the query to refresh. Query results arrive later through the query's event
 * stream and either replace chatRooms or extend it. Live channel changes are merged in by channel
 * URL and checked against the current filter values. The list is always re-sorted newest first by
 * timestamp after each change.
 */
package co.galnoro.core.store.inbox

import co.galnoro.core.currentTimeMillis
import co.galnoro.core.base.store.BaseReduxStore
import co.galnoro.core.data.preference.ConfigValue
import co.galnoro.core.data.model.LocalServedOrderEntity
import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.model.OrderBadgeStatus
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecase
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecaseParam
import co.galnoro.core.domain.usecase.UpdateSendbirdTokenUsecase
import co.galnoro.core.observable.FwSubscription
import co.galnoro.core.sendbird.ChannelHandlerEvent
import co.galnoro.core.sendbird.ChatResult
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.FwGroupChannelQuery
import co.galnoro.core.sendbird.FwGroupChannelQueryEvent
import co.galnoro.core.sendbird.FwSendBird
import co.galnoro.core.sendbird.FwSendBirdEvent
import co.galnoro.core.sendbird.SendBirdConnectionEvent
import co.galnoro.core.sendbird.fold
import co.galnoro.core.sendbird.guaranteeConnect
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * sendBird and channelQuery are nullable vars so onCleared can drop them, and every use goes
 * through a safe call, so nothing runs once they are null. inboxItemMapper is the single
 * conversion from channels to InboxItem used by every list update.
 */
internal class InboxStoreImpl(
    private val userPreference: UserPreference,
    private val configurationPreference: ConfigurationPreference,
    private val inboxItemMapper: (groupChannel: FwGroupChannel) -> InboxItem,
    private var sendBird: FwSendBird?,
    private var channelQuery: FwGroupChannelQuery?,
    private val updateSendbirdTokenUsecase: UpdateSendbirdTokenUsecase,
    internal val localServedOrderChannelMapper: (
        LocalServedOrderEntity.Data.ChatChannels.Channel,
        userId: String,
    ) -> InboxItem,
    internal val searchLocalServedOrderUsecase: SearchLocalServedOrderUsecase
) : BaseReduxStore<InboxState, InboxStoreAction, InboxStoreEvent>(InboxState()), InboxStore {
    /**
     * Holds the coroutine that requests the next page; loadMore, refresh and initStore cancel it
     * before starting their own work.
     */
    private var loadMoreJob: Job? = null
    /**
     * Read once at construction, so a later change of user is not seen by connect, query or search
     * calls.
     */
    internal val userId = userPreference.userId

    /**
     * Unique per instance because it includes the creation time; initHandler and clearHandler use
     * it so this store registers and removes only its own handlers.
     */
    private val handlerId = "inboxStoreId_${currentTimeMillis()}"

    private var sendBirdSubscription: FwSubscription? = null
    private var channelQuerySubscription: FwSubscription? = null

    init {
        initStore()
        // Connection and channel events are dropped while searching, so reconnect refreshes and
        // live channel updates do not overwrite search results on screen.
        sendBirdSubscription = sendBird?.event?.subscribe {
            if (!currentState.searching) {
                when (it) {
                    is FwSendBirdEvent.ConnectionHandler -> connectionHandler(it.event)
                    is FwSendBirdEvent.ChannelHandler -> channelHandler(it.event)
                }
            }
        }?.also {
            subscriptions += it
        }
        sendBird?.initHandler(handlerId)
        // Refresh and next-page results both arrive here, and unlike the chat client's events they
        // are handled even while searching.
        channelQuerySubscription = channelQuery?.event?.subscribe {
            when (it) {
                is FwGroupChannelQueryEvent.RefreshResult -> handleQueryRefreshResult(it.result)
                is FwGroupChannelQueryEvent.NextResult -> handleQueryLoadMoreResult(it.result)
            }
        }?.also {
            subscriptions += it
        }
    }

    private fun channelHandler(event: ChannelHandlerEvent) {
        when (event) {
            is ChannelHandlerEvent.ChannelChanged -> {
                // Example: a changed channel that is not yet listed and whose status matches the
                // filter is added. One already listed but no longer matching is removed, and one
                // that is neither listed nor matching changes nothing.
                val item = inboxItemMapper(event.channel)
                val idx =
                    currentState.chatRooms.indexOfFirst { it.chatRoomUrl == event.channel.channelUrl }
                // The status enum's name is compared with the filter strings, which for the ALL
                // filter may come from remote config rather than the enum.
                val matchFilter = getSendbirdFilterValues().contains(item.status.name)
                val newList = currentState.chatRooms.toMutableList()

                when {
                    idx != -1 -> {
                        if (matchFilter) {
                            newList[idx] = item
                        } else newList.removeAt(idx)
                    }
                    matchFilter -> newList.add(0, item)
                }
                // Sorting after the edit places an item inserted at index 0 by its timestamp, so
                // the insert position does not matter.
                setState {
                    copy(
                        chatRooms = newList.sortedByDescending { it.timestamp }
                    )
                }
            }
            is ChannelHandlerEvent.ChannelDeleted -> {
                val idx =
                    currentState.chatRooms.indexOfFirst { it.chatRoomUrl == event.channelUrl }
                // A deletion for a channel that is not listed leaves state untouched; otherwise
                // hasNext is re-read from the query along with the shortened list.
                if (idx != -1) {
                    val newList = currentState.chatRooms.toMutableList()
                    newList.removeAt(idx)
                    setState {
                        copy(
                            chatRooms = newList.sortedByDescending { it.timestamp },
                            hasNext = channelQuery?.hasNext() ?: false
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    private fun onSearchOrder(orderId: String) {
        // Search mode is entered before the login check; from then on, chat client events are
        // ignored until setFilter clears searching.
        setState {
            copy(
                searching = true,
                loading = true
            )
        }
        // Same login guard as refresh: an access token, not guest mode, and at least one order.
        if (userPreference.accessToken.isNotEmpty() && !userPreference.isGuestMode && userPreference.hasOrder) {
            channelQuery?.searchOrder(
                orderId = orderId,
                userId = userId,
                filters = getSendbirdFilterValues()
            ) { sbSearchResult ->
                val searchResult =
                    sbSearchResult.map { inboxItemMapper(it) }.distinctBy { it.id }
                launch {
                    searchOrderInbox(orderId, searchResult)
                }
            }
        }
    }

    /**
     * Shows the chat rooms found together with the archived orders the backend finds for orderId,
     * leaving out archived rooms already found. A failed archive search shows the chat rooms alone.
     */
    private suspend fun searchOrderInbox(orderId: String, items: List<InboxItem>) {
        val archived = try {
            searchLocalServedOrderUsecase(
                SearchLocalServedOrderUsecaseParam(orderId, getSendbirdFilterValues().joinToString(","))
            ).data.chatChannels.channels.map { localServedOrderChannelMapper(it, userId) }
        } catch (throwable: Throwable) {
            setError(throwable)
            emptyList()
        }
        setState {
            copy(
                loading = false,
                hasNext = false,
                chatRooms = items + archived.filter { item -> items.none { it.chatRoomUrl == item.chatRoomUrl } }
            )
        }
    }

    private fun setFilter(selected: InboxFilter, selectedStatus: StatusFilter) {
        // Selecting the current filter and status again does nothing, unless a search is active;
        // then the same selection leaves search mode and reloads.
        if (selected == currentState.selectedFilter && selectedStatus == currentState.statusFilter && !currentState.searching) return
        // chatRooms is emptied before the reload, so rooms from the previous filter are not shown
        // while the new query runs.
        setState {
            copy(
                selectedFilter = selected,
                statusFilter = selectedStatus,
                chatRooms = emptyList(),
                searching = false
            )
        }
        refresh(true)
    }

    /**
     * Only records the filter; nothing is cleared or reloaded, and the next refresh or channel
     * event uses the new values.
     */
    private fun setFilterSilently(selected: InboxFilter, selectedStatus: StatusFilter) {
        setState {
            copy(
                selectedFilter = selected,
                statusFilter = selectedStatus
            )
        }
    }

    override fun dispatch(action: InboxStoreAction) {
        // The base store handles the action first; the branches below then apply this store's side
        // effects.
        super.dispatch(action)
        when (action) {
            InboxStoreAction.Refresh -> refresh()
            InboxStoreAction.LoadMore -> loadMore()
            InboxStoreAction.MarkAppRated -> userPreference.isAppRatedAlready = true
            InboxStoreAction.CheckAppRatingSellerTrigger1 -> {
                // Only the first 20 rooms are checked, which are the most recent because chatRooms
                // is kept sorted newest first.
                checkShouldShowAppRatingDialog(currentState.chatRooms.take(20))
            }
            is InboxStoreAction.SetFilter -> {
                setFilter(action.filter, action.statusFilter)
            }
            is InboxStoreAction.SetFilterSilently -> {
                setFilterSilently(action.filter, action.statusFilter)
            }
            is InboxStoreAction.SearchOrder -> {
                onSearchOrder(action.searchText)
            }
            is InboxStoreAction.SetUnreadFilter -> {
                setState {
                    copy(
                        statusFilter = StatusFilter.ACTIVE,
                        onlyUnread = action.isSetOnlyUnread
                    )
                }
                refresh(true)
            }
            else -> Unit
        }
    }

    /**
     * For ALL, the config entry whose country code matches the user's country supplies a JSON
     * array of strings. For example, a value of ["X","Y"] yields listOf("X","Y"). Without a
     * matching entry, or for any other filter, the enum's own filterValues are used.
     */
    private fun getSendbirdFilterValues(): List<String> {
        return if (currentState.selectedFilter == InboxFilter.ALL) {
            val jsonString =
                configurationPreference.inbox_filter_all_sendbird_value.firstOrNull {
                    (it as ConfigValue.Text).countryCode == userPreference.country.code
                }?.value
            if (jsonString != null) {
                val elements = Json {
                    explicitNulls = false
                }.decodeFromString(JsonArray.serializer(), jsonString)
                elements.map { it.jsonPrimitive.content }
            } else InboxFilter.ALL.filterValues
        } else currentState.selectedFilter.filterValues
    }

    override fun onCleared() {
        // The paging coroutine is cancelled and this store's handlers are removed before the
        // references are dropped and base cleanup runs.
        loadMoreJob?.cancel()
        sendBird?.clearHandler(handlerId)
        sendBird = null
        channelQuery = null
        super.onCleared()
        sendBird?.clearHandler(handlerId)
        sendBirdSubscription?.unsubscribe()
        channelQuerySubscription?.unsubscribe()
    }

    /**
     * Does nothing for users who fail the login guard. Otherwise it connects, then requests a
     * fresh first page, and handleQueryRefreshResult later clears loading and loadingMore.
     * showLoading is false for reconnect refreshes, so the list stays visible.
     */
    private fun refresh(showLoading: Boolean = true) {
        if (userPreference.accessToken.isNotEmpty() && !userPreference.isGuestMode && userPreference.hasOrder) {
            launch {
                loadMoreJob?.cancel()
                setState {
                    copy(
                        loading = showLoading,
                        loadingMore = true,
                        showRetry = false
                    )
                }
                val retryLimit = 3
                var retryCount = 0
                var isRetry = false
                var error: Throwable? = null
                try {
                    // A blank chat token is treated as a failed connection, so it goes straight to
                    // the token renewal retries below.
                    if (userPreference.chatToken.isBlank()) {
                        // force error if token is empty
                        throw IllegalStateException("No Sendbird Token")
                    }
                    sendBird?.guaranteeConnect(
                        userId,
                        userPreference.chatToken
                    )
                } catch (throwable: Throwable) {
                    // Renew the chat token and reconnect, up to retryLimit times
                    isRetry = true
                    error = throwable
                    // Up to three retries, each after a 5 s wait and a token renewal. Example: the
                    // first connect fails, retry 1 fails, retry 2 succeeds, so error becomes null,
                    // the query is refreshed and RetrySuccess is emitted. If all three fail, error
                    // holds the last exception after about 15 s of waiting.
                    while (retryCount < retryLimit) {
                        try {
                            delay(5000)
                            updateSendbirdTokenUsecase()
                            sendBird?.guaranteeConnect(
                                userId,
                                userPreference.chatToken
                            )
                            error = null
                            break
                        } catch (ex: Throwable) {
                            error = ex
                            retryCount++
                        }
                    }
                }
                // On failure both loading flags are cleared and error is set, so the screen can
                // show a retry state. The query is not refreshed.
                if (error != null) {
                    setState {
                        copy(
                            loading = false,
                            loadingMore = false,
                            showRetry = true
                        )
                    }
                    setError(error)
                } else {
                    channelQuery?.refreshQuery(
                        filters = getSendbirdFilterValues(),
                        statusFilter = currentState.statusFilter.lowerCase,
                        onlyUnread = currentState.onlyUnread,
                        userId = userId
                    )
                    // RetrySuccess is only emitted when the first attempt failed and a later one
                    // succeeded.
                    if (isRetry) event.value = InboxStoreEvent.RetrySuccess
                }
            }
        }
    }

    /**
     * Works like refresh, but first resets the whole state to a fresh InboxState with loading on
     * and waits 2 s. Because the coroutine suspends on that delay, the constructor finishes
     * subscribing to the query before refreshQuery is called.
     */
    private fun initStore() {
        if (userPreference.accessToken.isNotEmpty() && !userPreference.isGuestMode && userPreference.hasOrder) {
            launch {
                setState {
                    InboxState(loading = true)
                }
                loadMoreJob?.cancel()
                delay(2_000L)
                val retryLimit = 3
                var retryCount = 0
                var isRetry = false
                var error: Throwable? = null
                try {
                    if (userPreference.chatToken.isBlank()) {
                        // force error if token is empty
                        throw IllegalStateException("No Sendbird Token")
                    }
                    sendBird?.guaranteeConnect(
                        userId,
                        userPreference.chatToken
                    )
                } catch (throwable: Throwable) {
                    // Renew the chat token and reconnect, up to retryLimit times
                    isRetry = true
                    error = throwable
                    while (retryCount < retryLimit) {
                        try {
                            delay(5000)
                            updateSendbirdTokenUsecase()
                            sendBird?.guaranteeConnect(
                                userId,
                                userPreference.chatToken
                            )
                            error = null
                            break
                        } catch (ex: Throwable) {
                            error = ex
                            retryCount++
                        }
                    }
                }
                if (error != null) {
                    setState {
                        copy(
                            loading = false,
                            loadingMore = false,
                            showRetry = true
                        )
                    }
                    setError(error)
                } else {
                    channelQuery?.refreshQuery(
                        filters = getSendbirdFilterValues(),
                        statusFilter = currentState.statusFilter.lowerCase,
                        onlyUnread = currentState.onlyUnread,
                        userId = userId
                    )
                    if (isRetry) event.value = InboxStoreEvent.RetrySuccess
                }
            }
        }
    }

    /**
     * A second call cancels the first. If the query is already loading, the call returns without
     * touching state. The page itself arrives later through the NextResult event.
     */
    private fun loadMore() {
        loadMoreJob?.cancel()
        loadMoreJob = launch {
            if (channelQuery?.isLoading() == true) return@launch
            setState {
                copy(loadingMore = true)
            }
            channelQuery?.next()
        }
    }

    private fun connectionHandler(connectionEvent: SendBirdConnectionEvent) {
        when (connectionEvent) {
            is SendBirdConnectionEvent.OnReconnectSucceeded -> {
                refresh(false)
            }
            else -> Unit
        }
    }

    private fun handleQueryRefreshResult(result: ChatResult) {
        // On success the whole list is replaced and hasNext is re-read from the query. On failure
        // the existing list is kept and the error is reported through setError.
        result.fold(
            onSuccess = {
                val newList = (it as List<FwGroupChannel>).map { inboxItemMapper(it) }.sortedByDescending { it.timestamp }
                setState {
                    copy(
                        loading = false,
                        loadingMore = false,
                        chatRooms = newList,
                        hasNext = channelQuery?.hasNext() ?: false
                    )
                }
            },
            onError = {
                setError(it)
                setState {
                    copy(
                        loading = false,
                        loadingMore = false
                    )
                }
            }
        )
    }

    private fun handleQueryLoadMoreResult(result: ChatResult) {
        // Each new page is appended to the current rooms and the combined list is re-sorted, so
        // ordering holds across pages.
        result.fold(
            onSuccess = {
                val newList =
                    (currentState.chatRooms + (it as List<FwGroupChannel>).map {
                        inboxItemMapper(it)
                    }).sortedByDescending { it.timestamp }
                setState {
                    copy(
                        loadingMore = false,
                        chatRooms = newList,
                        hasNext = channelQuery?.hasNext() ?: false
                    )
                }
            },
            onError = {
                setError(it)
                setState {
                    copy(
                        loadingMore = false
                    )
                }
            }
        )
    }

    // Shows the app rating dialog when working orders appear that were not checked before
    private fun checkShouldShowAppRatingDialog(list: List<InboxItem>) {
        // Example: working order ids [A, B] with [A] already checked leaves [B]. B is new, so the
        // ids are saved and the dialog event fires; a later call with the same orders finds
        // nothing new and stays silent.
        val eligibleForRating = list.filter { it.status == OrderBadgeStatus.WORKING }.map { it.id }
        val alreadyChecked = userPreference.appRatingCheckedOrderIds
        // Only sellers qualify, meaning the user is selling or has a non-zero verification status,
        // and only with an access token present.
        val canAppRatingCheck =
            (userPreference.isSelling || userPreference.sellerVerificationStatus != 0) &&
                userPreference.accessToken.isNotBlank()
        val appRatingAllowed = !userPreference.isAppRatedAlready
        if (canAppRatingCheck
            && appRatingAllowed
            && (eligibleForRating - alreadyChecked).isNotEmpty()
        ) {
            userPreference.appRatingCheckedOrderIds = alreadyChecked + eligibleForRating
            event.value = InboxStoreEvent.ShowAppRatingDialog
        }
    }
}
