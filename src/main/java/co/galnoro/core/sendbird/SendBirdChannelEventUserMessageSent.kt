/*
 * Serializable outcome of sending a user message: a nullable message plus a success flag.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable

@Serializable
data class SendBirdChannelEventUserMessageSent(
    val message: ChatUserMessage?,
    val isSuccess: Boolean
)
