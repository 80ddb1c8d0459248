/*
 * Holds a chat call's outcome as either a Success or a Failure.
 */
package co.galnoro.core.sendbird

sealed class ChatResult {
    /**
     * Both getters stay null, except on the subclass that overrides them.
     */
    open val getSuccess: Any? = null
    open val getFailure: ChatException? = null

    data class Success(val data: Any?) : ChatResult() {
        override val getSuccess: Any?
            get() = data
    }

    data class Failure(val throwable: ChatException) : ChatResult() {
        override val getFailure: ChatException?
            get() = throwable
    }
}
