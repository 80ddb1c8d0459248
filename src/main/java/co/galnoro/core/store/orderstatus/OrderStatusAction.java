/*
 * Every action a user can take on an order, prefixed FREELANCER_ or BUYER_ by role;
 * OrderStatusActionsContainer groups these by order state, and getEntries returns them all in
 * declared order.
 */
package co.galnoro.core.store.orderstatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderStatusAction {
    /**
     * Freelancer actions come first and buyer actions start at BUYER_PAY, so ordinals fall into
     * two blocks by role.
     */
    FREELANCER_REJECT_ORDER,
    FREELANCER_CREATE_QUOTATION,
    FREELANCER_EDIT_QUOTATION,
    FREELANCER_SUBMIT_FINAL_WORK,
    FREELANCER_EDIT_FINAL_WORK,
    FREELANCER_REVIEW,
    FREELANCER_CANCEL_FREELANCER_DISPUTE,
    FREELANCER_ACCEPT_BUYER_DISPUTE,
    BUYER_PAY,
    BUYER_UPLOAD_PAYMENT_EVIDENCE_AGAIN,
    BUYER_CHANGE_PAYMENT_METHOD,
    BUYER_REQUEST_EDIT_FINAL_WORK,
    BUYER_ACCEPT_FINAL_WORK,
    BUYER_REVIEW,
    BUYER_CANCEL_BUYER_DISPUTE,
    BUYER_ACCEPT_FREELANCER_DISPUTE;

    private static final EnumEntries<OrderStatusAction> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OrderStatusAction> getEntries() {
        return entries;
    }
}
