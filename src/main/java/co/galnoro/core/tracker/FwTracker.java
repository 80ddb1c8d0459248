package co.galnoro.core.tracker;

import java.util.Map;

public interface FwTracker {
    /**
     * Every value, including forceRefresh, is passed as a String.
     */
    void refreshUserProps(String userId, String forceRefresh, String pushTokenId, String bucket, String serviceLevel, String oneSignalToken, String user_email);

    void track(String event, Map<String, Object> params);

}
