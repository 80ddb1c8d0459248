/*
 * Inbox filter options, each carrying the list of status strings it selects; getFilterValues
 * returns that list.
 */
package co.galnoro.core.store.inbox;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InboxFilter {
    /**
     * ALL passes an empty array, so its filterValues is an empty list.
     */
    ALL(new String[0]),
    /**
     * Name and value differ here: WAIT_FOR_PAYMENT selects "INVOICE".
     */
    WAIT_FOR_PAYMENT("INVOICE"),
    WORKING("WORKING"),
    FINAL_SUBMISSION("FINAL_SUBMISSION"),
    PENDING_DECISION("PENDING_DECISION"),
    COMPLETED("COMPLETED"),
    PENDING_REVIEW("PENDING_REVIEW"),
    DISPUTE("DISPUTE"),
    CANCELLED("CANCELLED"),
    ARCHIVE("ARCHIVE"),
    INACTIVE("INACTIVE");

    private static final EnumEntries<InboxFilter> entries = EnumEntriesKt.enumEntries(values());
    private final List<String> filterValues;

    /**
     * Varargs lets each constant give zero or more strings; toList turns them into a List.
     */
    InboxFilter(String... values) {
        this.filterValues = ArraysKt.toList(values);
    }

    @NotNull
    public static EnumEntries<InboxFilter> getEntries() {
        return entries;
    }

    @NotNull
    public final List<String> getFilterValues() {
        return this.filterValues;
    }
}
