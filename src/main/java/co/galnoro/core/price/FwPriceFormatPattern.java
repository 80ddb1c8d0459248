/*
 * Three price format patterns as enum constants; getEntries exposes them in declared order through
 * one list built when the class loads.
 */
package co.galnoro.core.price;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FwPriceFormatPattern {
    INDO_SHORTEN_PRICE, SYMBOL_PRICE, PRICE_UNIT;

    private static final EnumEntries<FwPriceFormatPattern> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FwPriceFormatPattern> getEntries() {
        return entries;
    }
}
