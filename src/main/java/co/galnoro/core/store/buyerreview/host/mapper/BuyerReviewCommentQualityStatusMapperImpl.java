/*
 * Implements the comment quality status mapper with a fixed qualityLength of 100.
 */
package co.galnoro.core.store.buyerreview.host.mapper;

public final class BuyerReviewCommentQualityStatusMapperImpl implements BuyerReviewCommentQualityStatusMapper {
    private final int qualityLength = 100;
}
