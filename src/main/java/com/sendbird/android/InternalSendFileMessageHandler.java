/*
 * Adapts a caller-supplied callback object to the internal handler contract for file message
 * sends. The generic onFinished narrows the message to FileMessage and forwards it to the typed
 * overload. That overload logs the request and message ids, then calls onSent only when the stored
 * object is a BaseSendFileMessageHandler. Upload progress is forwarded only when the object is a
 * SendFileMessageWithProgressHandler, and getSupportProgress reports that same check.
 */
package com.sendbird.android;

import com.sendbird.android.log.Logger;

/**
 * This class is for internal use only.
 */
public final class InternalSendFileMessageHandler extends InternalHandler {

    /**
     * External send file message handler
     */
    private final Object externalHandler;

    @Override
    public void onFinished(BaseMessage message, SendBirdException error) {
        // The cast throws ClassCastException for a non-file message; a null message passes through
        // to the typed overload.
        onFinished((FileMessage) message, error);
    }

    /**
     * Accepts any object; when it matches neither handler type, every callback becomes a no-op.
     */
    public InternalSendFileMessageHandler(Object externalHandler) {
        this.externalHandler = externalHandler;
    }

    public InternalSendFileMessageHandler(BaseChannel.BaseSendFileMessageHandler externalHandler) {
        this((Object) externalHandler);
    }

    /**
     * Callback method in order to publish the result of the file message send request
     *
     * @param message the file message sent to the SendBird server.
     * @param error the exception raised during the send file message request.
     */
    public void onFinished(FileMessage message, SendBirdException error) {
        Logger.d("message requestId: " + (message != null ? message.getRequestId() : null) + ", messageId: " + (message != null ? message.getMessageId() : null));
        if (externalHandler instanceof BaseChannel.BaseSendFileMessageHandler) {
            ((BaseChannel.BaseSendFileMessageHandler) externalHandler).onSent(message, error);
        }
    }

    /**
     * Gets whether {@link BaseChannel.SendFileMessageWithProgressHandler} is attached or not.
     * @return true if it's attached else false.
     */
    public final boolean getSupportProgress() {
        return externalHandler instanceof BaseChannel.SendFileMessageWithProgressHandler;
    }

    /**
     * Called on the progress of the file uploading.
     */
    public final void onProgress(String requestId, int bytesSent, int totalBytesSent, int totalBytes) {
        // Only the byte counts reach the external handler; requestId is used by neither branch.
        if (externalHandler instanceof BaseChannel.SendFileMessageWithProgressHandler) {
            ((BaseChannel.SendFileMessageWithProgressHandler) externalHandler).onProgress(bytesSent, totalBytesSent, totalBytes);
        }
    }
}
