/*
 * A failed chat call in the common models: the chat service's error code and message.
 */
package co.galnoro.core.sendbird

class ChatException(val code: Int, override val message: String?) : Exception(message)
