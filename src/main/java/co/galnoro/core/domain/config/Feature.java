/*
 * Lists switchable app features as enum constants. entries wraps values() in Kotlin's immutable
 * EnumEntries list in declaration order.
 */
package co.galnoro.core.domain.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Feature {
    PA_FORM,
    RESPONSE_TIME,
    INCENTIVISE_REVIEWS,
    SELLER_DASHBOARD,
    VISUAL_FILTER_LOGIC,
    ENGLISH_PA,
    COMPACT_VISUAL_FILTER,
    JOB_BOARD,
    INDUSTRY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(Feature.values());
}
