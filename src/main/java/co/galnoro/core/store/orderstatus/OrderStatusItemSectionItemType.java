/*
 * Two styles for an order status section item, NORMAL and DANGER; getEntries returns both in
 * declared order from one list built when the class loads.
 */
package co.galnoro.core.store.orderstatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderStatusItemSectionItemType {
    NORMAL, DANGER;

    private static final EnumEntries<OrderStatusItemSectionItemType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OrderStatusItemSectionItemType> getEntries() {
        return entries;
    }
}
