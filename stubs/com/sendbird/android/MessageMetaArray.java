/*
 * Stand-in for com.sendbird.android.MessageMetaArray of the SendBird Chat SDK v3: one key of a
 * message's meta arrays with its list of values.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageMetaArray {
    private final String key;
    private final List<String> value;

    public MessageMetaArray(String key, List<String> value) {
        this.key = key;
        this.value = new ArrayList<>(value);
    }

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return Collections.unmodifiableList(value);
    }
}
