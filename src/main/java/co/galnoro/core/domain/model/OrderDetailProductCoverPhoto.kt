/*
 * Holds two image strings for a product cover, both defaulting to empty.
 */
package co.galnoro.core.domain.model

data class OrderDetailProductCoverPhoto(
    val imageMedium: String = "",
    val imageThumbnail: String = ""
)
