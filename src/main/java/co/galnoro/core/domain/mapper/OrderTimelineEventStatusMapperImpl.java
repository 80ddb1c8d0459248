/*
 * Translates order status codes into timeline event statuses by exact, case-sensitive string
 * matching in one switch; it keeps no state, so a single instance can be shared.
 */
package co.galnoro.core.domain.mapper;

import co.galnoro.core.domain.model.OrderTimelineEventStatus;

import java.util.Objects;

public final class OrderTimelineEventStatusMapperImpl implements OrderTimelineEventStatusMapper {
    /**
     * Returns a fixed enum constant per known code: "ORDER_STATUS_5" gives APPROVED, while
     * "order_status_5" differs in case and reaches the default.
     */
    @Override
    public OrderTimelineEventStatus invoke(String status) {
        // Unknown or missing statuses fall back to START_CONVERSATION
        switch (Objects.toString(status, "")) {
            // Objects.toString above turns null into an empty string, so the switch never throws
            // on a missing status, and the empty string matches no case.
            case "ORDER_ACCEPTED":
                return OrderTimelineEventStatus.ACCEPTED;
            case "ORDER_CUSTOM_QUOTATION":
                return OrderTimelineEventStatus.CUSTOM_QUOTATION;
            case "ORDER_DISAPPROVE":
                return OrderTimelineEventStatus.DISAPPROVE;
            case "ORDER_INFO_REQUIRED":
                return OrderTimelineEventStatus.INFO_REQUIRED;
            case "ORDER_REJECTED":
                return OrderTimelineEventStatus.REJECTED;
            case "ORDER_REVERT":
                return OrderTimelineEventStatus.REVERT;
            // This case returns the same constant as the default branch, so removing it would not
            // change any result.
            case "ORDER_STATUS_0":
                return OrderTimelineEventStatus.START_CONVERSATION;
            case "ORDER_STATUS_1":
                return OrderTimelineEventStatus.WAITING_FOR_PAYMENT;
            case "ORDER_STATUS_2":
                return OrderTimelineEventStatus.WORKING;
            case "ORDER_STATUS_4":
                return OrderTimelineEventStatus.WAIT_FOR_APPROVE;
            case "ORDER_STATUS_5":
                return OrderTimelineEventStatus.APPROVED;
            case "ORDER_STATUS_6":
                return OrderTimelineEventStatus.WAIT_FOR_CANCEL;
            case "ORDER_STATUS_7":
                return OrderTimelineEventStatus.COMPLETED;
            case "ORDER_STATUS_8":
                return OrderTimelineEventStatus.CANCELED;
            case "ORDER_SUBMIT_BUYER_REVIEW":
                return OrderTimelineEventStatus.SUBMIT_BUYER_REVIEW;
            case "ORDER_SUBMIT_DELIVERABLE":
                return OrderTimelineEventStatus.SUBMIT_DELIVERABLE;
            case "ORDER_SUBMIT_PRODUCT_REVIEW":
                return OrderTimelineEventStatus.SUBMIT_PRODUCT_REVIEW;
            default:
                return OrderTimelineEventStatus.START_CONVERSATION;
        }
    }
}
