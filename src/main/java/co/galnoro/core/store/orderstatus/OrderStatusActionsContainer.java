/*
 * Maps each order state, per role, to the actions allowed in it: each constant passes its
 * OrderStatusAction values to the varargs constructor, which stores them as a list. Constants
 * declared without arguments, such as NONE, INACTIVE and FREELANCER_WORK_COMPLETED, get an empty
 * list and offer no action. Freelancer states come first, then buyer states covering the same
 * stages.
 */
package co.galnoro.core.store.orderstatus;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderStatusActionsContainer {
    NONE,
    FREELANCER_INITIAL,
    /**
     * The list keeps array order, so this one reads [FREELANCER_CREATE_QUOTATION,
     * FREELANCER_REJECT_ORDER].
     */
    FREELANCER_INITIAL_PREPARE_QUOTATION(new OrderStatusAction[]{OrderStatusAction.FREELANCER_CREATE_QUOTATION, OrderStatusAction.FREELANCER_REJECT_ORDER}),
    FREELANCER_WAIT_FOR_PAYMENT_EDITABLE(new OrderStatusAction[]{OrderStatusAction.FREELANCER_EDIT_QUOTATION}),
    /**
     * Has no arguments, so actions is empty, unlike the EDITABLE variant above, which allows
     * FREELANCER_EDIT_QUOTATION.
     */
    FREELANCER_WAIT_FOR_PAYMENT_NON_EDITABLE,
    FREELANCER_WORKING(new OrderStatusAction[]{OrderStatusAction.FREELANCER_SUBMIT_FINAL_WORK}),
    FREELANCER_FINAL_SUBMITTED(new OrderStatusAction[]{OrderStatusAction.FREELANCER_EDIT_FINAL_WORK}),
    FREELANCER_APPROVED_AWAITING_REVIEW(new OrderStatusAction[]{OrderStatusAction.FREELANCER_REVIEW}),
    FREELANCER_WORK_COMPLETED,
    FREELANCER_CANCEL_REQUESTED_BY_FREELANCER(new OrderStatusAction[]{OrderStatusAction.FREELANCER_CANCEL_FREELANCER_DISPUTE}),
    FREELANCER_CANCEL_REQUESTED_BY_BUYER(new OrderStatusAction[]{OrderStatusAction.FREELANCER_ACCEPT_BUYER_DISPUTE}),
    FREELANCER_CANCEL_CONSIDERING_BY_GALNORO,
    FREELANCER_CANCELED,
    BUYER_INITIAL,
    BUYER_WAIT_FOR_PAYMENT(new OrderStatusAction[]{OrderStatusAction.BUYER_PAY}),
    /**
     * Two actions in this order: upload payment evidence again, then change payment method.
     */
    BUYER_WAIT_FOR_PAYMENT_REVERTIBLE(new OrderStatusAction[]{OrderStatusAction.BUYER_UPLOAD_PAYMENT_EVIDENCE_AGAIN, OrderStatusAction.BUYER_CHANGE_PAYMENT_METHOD}),
    BUYER_WORKING,
    BUYER_FINAL_SUBMITTED(new OrderStatusAction[]{OrderStatusAction.BUYER_ACCEPT_FINAL_WORK, OrderStatusAction.BUYER_REQUEST_EDIT_FINAL_WORK}),
    BUYER_APPROVED_AWAITING_REVIEW(new OrderStatusAction[]{OrderStatusAction.BUYER_REVIEW}),
    BUYER_WORK_COMPLETED,
    BUYER_CANCEL_REQUESTED_BY_BUYER(new OrderStatusAction[]{OrderStatusAction.BUYER_CANCEL_BUYER_DISPUTE}),
    BUYER_CANCEL_REQUESTED_BY_FREELANCER(new OrderStatusAction[]{OrderStatusAction.BUYER_ACCEPT_FREELANCER_DISPUTE}),
    BUYER_CANCEL_CONSIDERING_BY_GALNORO,
    BUYER_CANCELED,
    INACTIVE;

    /**
     * Set once in the constructor and empty for constants declared without arguments.
     */
    private final List actions;

    /**
     * A constant with no arguments passes an empty array, which gives an empty list rather than
     * null.
     */
    OrderStatusActionsContainer(OrderStatusAction... values) {
        this.actions = ArraysKt.toList(values);
    }

    /**
     * Built from values() during static initialisation, which runs after all the enum constants
     * exist.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
