/*
 * Enumerates order badge states, NONE through ARCHIVE, with no attached data. entries exposes the
 * same declaration order as an EnumEntries list.
 */
package co.galnoro.core.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderBadgeStatus {
    NONE,
    INVOICE,
    WORKING,
    FINAL_SUBMISSION,
    PENDING_DECISION,
    PENDING_REVIEW,
    COMPLETED,
    DISPUTE,
    CANCELLED,
    INACTIVE,
    ARCHIVE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(OrderBadgeStatus.values());
}
