/*
 * Names the two environments, STAGING and PRODUCTION; getEntries returns one shared list of both
 * constants, built once when the enum loads.
 */
package co.galnoro.core.environment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FwEnvironment {
    STAGING, PRODUCTION;

    private static final EnumEntries<FwEnvironment> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FwEnvironment> getEntries() {
        return entries;
    }
}
