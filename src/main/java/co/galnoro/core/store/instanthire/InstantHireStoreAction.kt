/*
 * A closed set of actions for the instant-hire store, so a `when` over them can be exhaustive;
 * actions that carry values are serializable data classes.
 */
package co.galnoro.core.store.instanthire

import kotlinx.serialization.Serializable

sealed class InstantHireStoreAction {
    @Serializable
    data class InitWithProductId(val productId: String, val source: String) : InstantHireStoreAction()

    @Serializable
    data class SelectPackage(val id: String) : InstantHireStoreAction()

    @Serializable
    data class SetSubmitRequirement(val submitRequirement: String) : InstantHireStoreAction()

    @Serializable
    data class SelectFile(val fileUrl: String) : InstantHireStoreAction()

    /**
     * Takes no arguments, so it is a single shared object and is not marked serializable.
     */
    object RemoveFile : InstantHireStoreAction()

    object Submit : InstantHireStoreAction()
}
