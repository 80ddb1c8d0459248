/*
 * Derives the product-usage and expectation step models from raw host state, marking each option
 * whose id matches the stored selection id. Both functions read only the state passed in and run
 * from BuyerReviewHostState's initializer, so every new copy of the state recomputes them.
 */
package co.galnoro.core.store.buyerreview.host

fun createReviewStepProductUsage(state: BuyerReviewHostState): BuyerReviewStepProductUsage {
    // A null collection gives empty lists instead of failing, and a null selection id marks no
    // item as selected.
    val businessProductUsages = state._productUsageCollections?.businessProductUsages?.map { item ->
        BuyerReviewCalculatedProductUsage(
            id = item.id,
            name = item.name,
            iconUrl = item.iconUrl,
            isSelected = item.id == state._selectedProductUsageId
        )
    }.orEmpty()

    val personalProductUsages = state._productUsageCollections?.personalProductUsages?.map { item ->
        BuyerReviewCalculatedProductUsage(
            id = item.id,
            name = item.name,
            iconUrl = item.iconUrl,
            isSelected = item.id == state._selectedProductUsageId
        )
    }.orEmpty()

    return BuyerReviewStepProductUsage(
        calculatedBusinessProductUsages = businessProductUsages,
        calculatedPersonalProductUsages = personalProductUsages,
        isOtherSelected = state._selectedProductUsageId == "PRODUCT_USAGE_OTHER_ID",
        isValid = state._selectedProductUsageId != null
    )
}

fun createReviewStepExpectation(state: BuyerReviewHostState): BuyerReviewStepExpectation {
    return BuyerReviewStepExpectation(
        calculatedExpectation = state._expectations.map {
            val isSelected = it.id == state._selectedExpectationId
            // A missing comment becomes empty, and the comment shows only for the selected
            // expectation that requires one.
            val comment = state._expectationComments[it.id].orEmpty()
            BuyerReviewCalculatedExpectation(
                id = it.id,
                name = it.name,
                comment = comment,
                isShowComment = it.isCommentRequired && isSelected,
                isSelected = isSelected
            )
        },
        isValid = state._selectedExpectationId != null
    )
}
