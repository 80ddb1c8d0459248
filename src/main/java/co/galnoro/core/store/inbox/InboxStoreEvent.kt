/*
 * Closed set of one-off signals for the rating dialog and a successful retry.
 */
package co.galnoro.core.store.inbox

sealed class InboxStoreEvent {
    object ShowAppRatingDialog : InboxStoreEvent()
    object RetrySuccess : InboxStoreEvent()
}
