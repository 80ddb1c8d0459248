/*
 * Routes the outcome of a message send to the local message store, then reports it through
 * onFinished on the UI thread. Store updates run on one single-thread executor shared by all
 * handlers. They therefore apply in submission order, and each one finishes before its UI callback
 * is posted.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class InternalHandler {
    fun onFailed(
        pendingMessage: BaseMessage?,
        failedMessage: BaseMessage?,
        e: SendBirdException
    ) {
        Logger.d("pendingMessage: ${pendingMessage?.requestId}, failedMessage: ${failedMessage?.requestId}")
        // With no failed message there is nothing to store, so the error is reported straight
        // away.
        if (failedMessage == null) {
            onFinishedOnUI(failedMessage, e)
            return
        }

        Logger.d("failedMessage status: ${failedMessage.sendingStatus}")

        internalHandlerExecutor.submit {
            when (failedMessage.sendingStatus) {
                BaseMessage.SendingStatus.FAILED -> {
                    // With local caching and an auto-resendable message, the pending copy is
                    // handed to MessageAutoResender at most once, and the failed copy is not
                    // stored here.
                    if (SendBird.isUsingLocalCaching() && failedMessage.isAutoResendable) {
                        // upsert() is done in MessageAutoResender within register().

                        if (!failedMessage.isAutoResendRegistered) {
                            pendingMessage?.let { // pendingMessage should not be null to resend.
                                MessageAutoResender.register(pendingMessage)
                            }
                        }
                        onFinishedOnUI(failedMessage, e)
                        return@submit
                    }

                    // Otherwise the message is stored as a plain failure that is no longer marked
                    // for auto-resend.
                    failedMessage.isAutoResendRegistered = false
                    MessageDataSource.getInstance().upsert(failedMessage)
                    onFinishedOnUI(failedMessage, e)
                }
                BaseMessage.SendingStatus.CANCELED -> {
                    MessageDataSource.getInstance().deleteLocalMessage(failedMessage, true)
                    onFinishedOnUI(failedMessage, e)
                }
                else -> {
                    onFinishedOnUI(failedMessage, e)
                }
            }
        }
    }

    /**
     * Makes no store write; only onSucceededFromApi persists the message before reporting.
     */
    fun onSucceeded(message: BaseMessage?) {
        onFinishedOnUI(message, null)
    }

    fun onSucceededFromApi(message: BaseMessage?) {
        internalHandlerExecutor.submit {
            message?.let {
                MessageDataSource.getInstance().upsert(message)
            }
            onFinishedOnUI(message, null)
        }
    }

    /**
     * Stores a new message only if it is still PENDING and not yet registered for auto-resend;
     * nothing is reported to the UI.
     */
    fun onPendingCreated(pendingMessage: BaseMessage) {
        if (pendingMessage.sendingStatus == BaseMessage.SendingStatus.PENDING &&
            !pendingMessage.isAutoResendRegistered) {
            internalHandlerExecutor.submit(
                Runnable {
                    MessageDataSource.getInstance().upsert(pendingMessage)
                }
            )
        }
    }

    abstract fun onFinished(message: BaseMessage?, e: SendBirdException?)

    private fun onFinishedOnUI(message: BaseMessage?, e: SendBirdException?) {
        SendBird.runOnUIThread {
            onFinished(message, e)
        }
    }

    companion object {
        private var internalHandlerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
