/*
 * Holds a chat call's outcome as either a Success or a Failure.
 */
package co.galnoro.core.sendbird

sealed class ChatResult {
    /**
     * Both getters stay null, except on the subclass that overrides them.
     */
    open val success: Any? = null
    open val failure: ChatException? = null

    data class Success(val data: Any?) : ChatResult() {
        override val success: Any?
            get() = data
    }

    data class Failure(val throwable: ChatException) : ChatResult() {
        override val failure: ChatException?
            get() = throwable
    }
}
