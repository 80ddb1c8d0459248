/*
 * Two-value payment status enum; getEntries returns one list of both constants, built from
 * values() once when the class loads.
 */
package co.galnoro.core.domain.usecase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {
    PENDING, SUCCESS;

    private static final EnumEntries<PaymentStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PaymentStatus> getEntries() {
        return entries;
    }
}
