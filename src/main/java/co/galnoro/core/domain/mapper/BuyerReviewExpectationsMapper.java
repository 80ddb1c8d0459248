package co.galnoro.core.domain.mapper;

import co.galnoro.core.data.model.GetBuyerReviewExpectationApiResponseEntity;

import java.util.List;

/**
 * Converts the expectations response entity into a raw List of expectations.
 */
public interface BuyerReviewExpectationsMapper {
    List invoke(GetBuyerReviewExpectationApiResponseEntity getBuyerReviewExpectationApiResponseEntity);
}
