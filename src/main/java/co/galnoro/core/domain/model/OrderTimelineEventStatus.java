/*
 * Enumerates order timeline events, mixing status names with actions such as REVERT, DISAPPROVE
 * and review submissions. Unlike OrderStatus it carries no numeric code, so only a constant's name
 * or ordinal identifies it.
 */
package co.galnoro.core.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderTimelineEventStatus {
    START_CONVERSATION,
    CUSTOM_QUOTATION,
    WAITING_FOR_PAYMENT,
    REVERT,
    WORKING,
    SUBMIT_DELIVERABLE,
    WAIT_FOR_APPROVE,
    DISAPPROVE,
    APPROVED,
    SUBMIT_BUYER_REVIEW,
    SUBMIT_PRODUCT_REVIEW,
    WAIT_FOR_CANCEL,
    COMPLETED,
    CANCELED,
    ACCEPTED,
    REJECTED,
    INFO_REQUIRED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(OrderTimelineEventStatus.values());
}
