/*
 * Runs call() and hands its result or error to onResultForUiThread on the UI thread.
 */
package com.sendbird.android

import java.util.concurrent.Callable

/**
 * A Task used to execute a background task.
 * This is created with an overridden abstract method declaring return value type.
 */
internal abstract class JobResultTask : Callable<Any?> {
    /**
     * Any other exception becomes a SendBirdException with code 800220. On failure the result
     * stays null, and the result is also returned to whoever runs this callable.
     */
    val callable: Callable<Any?> = Callable {
        var result: Any? = null
        var e: SendBirdException? = null
        try {
            result = call()
        } catch (sendBirdException: SendBirdException) {
            e = sendBirdException
        } catch (exception: Exception) {
            e = SendBirdException(exception.message, 800220)
        }
        SendBird.runOnUIThread {
            onResultForUiThread(result, e)
        }
        result
    }

    abstract fun onResultForUiThread(result: Any?, e: SendBirdException?)
}
