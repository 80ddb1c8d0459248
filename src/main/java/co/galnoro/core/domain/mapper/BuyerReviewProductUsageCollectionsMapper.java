/*
 * Converts the product-usage API response entity into the domain collections model, one response
 * in and one model out.
 */
package co.galnoro.core.domain.mapper;

import co.galnoro.core.data.model.GetBuyerReviewProductUsageApiResponseEntity;
import co.galnoro.core.domain.model.BuyerReviewProductUsageCollections;

public interface BuyerReviewProductUsageCollectionsMapper {
    BuyerReviewProductUsageCollections invoke(GetBuyerReviewProductUsageApiResponseEntity getBuyerReviewProductUsageApiResponseEntity);
}
