/*
 * Section header kinds for an order status list, PAST, PRESENT, FUTURE, COMPLETED and CANCELED;
 * getEntries returns them in that order from one list built at load.
 */
package co.galnoro.core.store.orderstatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderStatusItemSectionHeaderType {
    PAST, PRESENT, FUTURE, COMPLETED, CANCELED;

    private static final EnumEntries<OrderStatusItemSectionHeaderType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OrderStatusItemSectionHeaderType> getEntries() {
        return entries;
    }
}
