/*
 * Splits the product usage response into a business list and a personal list of domain usages.
 * Each item is copied with its null text fields replaced by empty strings.
 */
package co.galnoro.core.domain.mapper

import co.galnoro.core.data.model.GetBuyerReviewProductUsageApiResponseEntity
import co.galnoro.core.domain.model.BuyerReviewProductUsage
import co.galnoro.core.domain.model.BuyerReviewProductUsageCollections

class BuyerReviewProductUsageCollectionsMapperImpl : BuyerReviewProductUsageCollectionsMapper {
    override fun invoke(entity: GetBuyerReviewProductUsageApiResponseEntity): BuyerReviewProductUsageCollections {
        return BuyerReviewProductUsageCollections(
            businessList = entity.productUsages?.filter { it.group == "BUSINESS" }?.map {
                BuyerReviewProductUsage(
                    id = it.id.orEmpty(),
                    group = it.group.orEmpty(),
                    iconUrl = it.iconUrl.orEmpty(),
                    name = it.name.orEmpty()
                )
            } ?: emptyList(),
            personalList = entity.productUsages?.filter { it.group == "PERSONAL" }?.map {
                BuyerReviewProductUsage(
                    id = it.id.orEmpty(),
                    group = it.group.orEmpty(),
                    iconUrl = it.iconUrl.orEmpty(),
                    name = it.name.orEmpty()
                )
            } ?: emptyList()
        )
    }
}
