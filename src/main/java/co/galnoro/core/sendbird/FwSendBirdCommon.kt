/*
 * Adapts callback-style chat results into ChatResult values and coroutine results.
 */
package co.galnoro.core.sendbird

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A ChatResult that is neither Success nor Failure calls neither lambda.
 */
inline fun ChatResult.fold(
    onSuccess: (value: Any?) -> Unit,
    onError: (error: ChatException) -> Unit
) {
    if (this is ChatResult.Success) {
        onSuccess(data)
    } else if (this is ChatResult.Failure) {
        onError(throwable)
    }
}

/**
 * Data wins over error when both are given.
 */
fun createChatResult(data: Any?, error: ChatException?): ChatResult {
    return if (data != null) {
        ChatResult.Success(data)
    } else if (error != null) {
        ChatResult.Failure(error)
    } else {
        // When neither data nor an error is given, the result is a Failure with code 0.
        ChatResult.Failure(ChatException(0, null))
    }
}

/**
 * Suspends until the callback passed to function is invoked. An error makes the coroutine throw,
 * data becomes the return value, and a call with both null throws NullPointerException, so the
 * result is never null.
 */
suspend inline fun suspend(crossinline function: ((data: Any?, error: Throwable?) -> Unit) -> Unit): Any? {
    return suspendCoroutine { continuation ->
        function { data: Any?, error: Throwable? ->
            when {
                error != null -> continuation.resumeWithException(error)
                data != null -> continuation.resume(data)
                else -> continuation.resumeWithException(NullPointerException())
            }
        }
    }
}

/**
 * Suspends until a callback-style call such as FwSendBird.connect reports its result.
 */
@JvmName("suspendCall")
suspend fun (((Any?, Throwable?) -> Unit) -> Unit).suspend(): Any? = suspend(this)
