/*
 * Lists the two platforms, ANDROID and IOS; getEntries returns one shared list of both, built once
 * when the class loads.
 */
package co.galnoro.core.platform;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FwPlatform {
    ANDROID, IOS;

    private static final EnumEntries<FwPlatform> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FwPlatform> getEntries() {
        return entries;
    }
}
