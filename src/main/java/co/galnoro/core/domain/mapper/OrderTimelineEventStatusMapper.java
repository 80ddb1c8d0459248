/*
 * Maps a raw status string to an order timeline event status.
 */
package co.galnoro.core.domain.mapper;

import co.galnoro.core.domain.model.OrderTimelineEventStatus;

public interface OrderTimelineEventStatusMapper {
    OrderTimelineEventStatus invoke(String status);
}
