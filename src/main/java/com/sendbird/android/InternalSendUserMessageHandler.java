/*
 * Adapts a SendUserMessageHandler to the internal handler contract. The generic onFinished narrows
 * the message to UserMessage and forwards it to the typed overload, which logs the request and
 * message ids and passes the result to onSent.
 */
package com.sendbird.android;

import com.sendbird.android.log.Logger;

/**
 * This class is for internal use only.
 */
public final class InternalSendUserMessageHandler extends InternalHandler {

    /**
     * External SendUserMessageHandler
     */
    private final Object externalHandler;

    @Override
    public void onFinished(BaseMessage message, SendBirdException error) {
        onFinished((UserMessage) message, error);
    }

    /**
     * Private, so callers can only supply a SendUserMessageHandler; a null one fails the
     * instanceof check below and the result is dropped.
     */
    private InternalSendUserMessageHandler(Object externalHandler) {
        this.externalHandler = externalHandler;
    }

    public InternalSendUserMessageHandler(BaseChannel.SendUserMessageHandler externalHandler) {
        this((Object) externalHandler);
    }

    /**
     * Callback method in order to publish the result of the user message send request
     *
     * @param message the user message sent to the SendBird server.
     * @param error the exception raised during the send user message request.
     */
    public void onFinished(UserMessage message, SendBirdException error) {
        Logger.d("message requestId: " + (message != null ? message.getRequestId() : null) + ", messageId: " + (message != null ? message.getMessageId() : null));
        if(externalHandler instanceof BaseChannel.SendUserMessageHandler)
            ((BaseChannel.SendUserMessageHandler) externalHandler).onSent(message, error);
    }
}
