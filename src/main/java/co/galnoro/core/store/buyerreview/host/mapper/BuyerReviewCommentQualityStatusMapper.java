/*
 * Interface with no members that only gives implementations and callers a shared type name.
 */
package co.galnoro.core.store.buyerreview.host.mapper;

public interface BuyerReviewCommentQualityStatusMapper {
}
