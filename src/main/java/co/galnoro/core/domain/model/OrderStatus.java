/*
 * Maps each order status to an integer code held in statusValue. The codes are not the ordinals,
 * so any lookup by number must go through getStatusValue.
 */
package co.galnoro.core.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderStatus {
    START_CONVERSATION(0),
    WAITING_FOR_PAYMENT(1),
    WORKING(2),
    /**
     * Code 3 is skipped, so WAIT_FOR_APPROVE has ordinal 3 but value 4, and a value of 3 matches
     * no constant.
     */
    WAIT_FOR_APPROVE(4),
    APPROVED(5),
    WAIT_FOR_CANCEL(6),
    COMPLETED(7),
    CANCELED(8),
    ARCHIVED_PENDING(9),
    ARCHIVED_COMPLETED(10),
    INACTIVE(11);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(OrderStatus.values());
    private final int statusValue;

    OrderStatus(int value) {
        this.statusValue = value;
    }

    public final int getStatusValue() {
        return this.statusValue;
    }
}
