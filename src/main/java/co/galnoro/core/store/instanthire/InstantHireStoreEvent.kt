/*
 * Closed set of instant-hire store outcomes that receivers can match exhaustively in a when
 * expression.
 */
package co.galnoro.core.store.instanthire

import kotlinx.serialization.Serializable

sealed class InstantHireStoreEvent {
    /**
     * Only the success case is serializable.
     */
    @Serializable
    data class SubmitComplete(val orderId: String) : InstantHireStoreEvent()
    object SubmitError : InstantHireStoreEvent()
    object FetchPackagesError : InstantHireStoreEvent()
}
