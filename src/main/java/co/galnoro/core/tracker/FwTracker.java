package co.galnoro.core.tracker;

import java.util.Map;

public interface FwTracker {
    /**
     * Every value, including isSelling, is passed as a String.
     */
    void refreshUserProps(String osVersion, String userId, String firstLaunchDate, String isSelling, String sellerVerificationStatus, String env, String language);

    void track(String event, Map<String, Object> params);

}
