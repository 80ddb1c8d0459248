/*
 * Turns the buyer review expectation response into a flat list of domain expectations.
 */
package co.galnoro.core.domain.mapper

import co.galnoro.core.data.model.GetBuyerReviewExpectationApiResponseEntity
import co.galnoro.core.domain.model.BuyerReviewExpectation

class BuyerReviewExpectationsMapperImpl : BuyerReviewExpectationsMapper {
    override fun invoke(entity: GetBuyerReviewExpectationApiResponseEntity): List<BuyerReviewExpectation> {
        // A null satisfactions list gives an empty list. Within each item, a null id or name
        // becomes an empty string, and a null comment-required flag becomes false.
        return entity.satisfactions?.map {
            BuyerReviewExpectation(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                commentRequired = it.isCommentRequired ?: false
            )
        } ?: emptyList()
    }
}
