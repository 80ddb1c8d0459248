/*
 * Serializable enabled flag plus optional link; absent keys decode as false and null.
 */
package co.galnoro.core.store.main

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SolutionOption(
	@SerialName("enabled")
	private val enabled: Boolean = false,
	@SerialName("link")
	private val link: String? = null
)
