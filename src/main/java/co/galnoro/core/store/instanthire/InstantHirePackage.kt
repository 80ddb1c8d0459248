/*
 * Serializable instant-hire package; every field except id is private to the class.
 */
package co.galnoro.core.store.instanthire

import kotlinx.serialization.Serializable

@Serializable
data class InstantHirePackage(
    val id: String,
    private val title: String,
    private val description: String,
    private val priceText:String
)
