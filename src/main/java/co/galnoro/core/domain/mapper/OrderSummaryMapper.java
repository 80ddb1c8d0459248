/*
 * Converts the order summary API response entity into the domain order summary model.
 */
package co.galnoro.core.domain.mapper;

import co.galnoro.core.data.model.GetOrderSummaryApiResponseEntity;
import co.galnoro.core.domain.model.OrderSummary;

public interface OrderSummaryMapper {
    OrderSummary invoke(GetOrderSummaryApiResponseEntity getOrderSummaryApiResponseEntity);
}
