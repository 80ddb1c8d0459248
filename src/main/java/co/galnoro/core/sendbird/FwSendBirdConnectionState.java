/*
 * Four connection states: CONNECTING, OPEN, CLOSING, CLOSED; getEntries returns them in this
 * declared order from one list built when the class loads.
 */
package co.galnoro.core.sendbird;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FwSendBirdConnectionState {
    CONNECTING, OPEN, CLOSING, CLOSED;

    private static final EnumEntries<FwSendBirdConnectionState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FwSendBirdConnectionState> getEntries() {
        return entries;
    }
}
