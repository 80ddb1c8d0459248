/*
 * Serializable slug and title pair; neither field has a default, so decoding needs both.
 */
package co.galnoro.core.store.main

import kotlinx.serialization.Serializable

@Serializable
data class SmallCategory(
    val slug: String,
    val title: String,
)
