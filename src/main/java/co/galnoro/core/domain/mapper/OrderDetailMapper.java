/*
 * Converts an order detail entity into the domain order detail model.
 */
package co.galnoro.core.domain.mapper;

import co.galnoro.core.data.model.OrderDetailEntity;
import co.galnoro.core.domain.model.OrderDetail;

public interface OrderDetailMapper {
    OrderDetail invoke(OrderDetailEntity orderDetailEntity);
}
