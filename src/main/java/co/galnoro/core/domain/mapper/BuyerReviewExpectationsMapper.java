package co.galnoro.core.domain.mapper;

import co.galnoro.core.data.model.GetBuyerReviewExpectationApiResponseEntity;
import co.galnoro.core.domain.model.BuyerReviewExpectation;

import java.util.List;

/**
 * Converts the expectations response entity into a List of expectations.
 */
public interface BuyerReviewExpectationsMapper {
    List<BuyerReviewExpectation> invoke(GetBuyerReviewExpectationApiResponseEntity getBuyerReviewExpectationApiResponseEntity);
}
