/*
 * Stand-in for com.sendbird.android.SendBirdException of the SendBird Chat SDK v3 (the SDK is served by
 * no registry reachable here): an error with the SDK's numeric code.
 */
package com.sendbird.android;

public final class SendBirdException extends Exception {
    static final int ERR_USER_NOT_FOUND = 400201;
    static final int ERR_CHANNEL_NOT_FOUND = 400201;
    static final int ERR_INVALID_ACCESS_TOKEN = 400302;
    static final int ERR_NOT_A_MEMBER = 400108;
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_QUERY_IN_PROGRESS = 800170;

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
