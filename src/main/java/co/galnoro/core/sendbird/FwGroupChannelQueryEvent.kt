/*
 * Results of a group-channel query: the first page after refreshQuery, and each later page from next.
 */
package co.galnoro.core.sendbird

sealed class FwGroupChannelQueryEvent {
    data class RefreshResult(val result: ChatResult) : FwGroupChannelQueryEvent()
    data class NextResult(val result: ChatResult) : FwGroupChannelQueryEvent()
}
