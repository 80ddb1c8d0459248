/*
 * Serializable channel event naming its channel URL and event name, with an optional payload.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable

@Serializable
data class SendBirdChannelEventFlutter(val channelUrl: String, val name: String, val payload: String? = null)
