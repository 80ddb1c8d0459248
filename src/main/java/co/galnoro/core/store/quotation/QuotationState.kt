/*
 * Aggregates one quotation's state: order and product identifiers, loading and progress flags, one
 * nested value per step (price, detail, submit-work, review) and tracking fields. All properties
 * are vals, so updates produce a new instance through copy.
 */
package co.galnoro.core.store.quotation

data class QuotationState(
        val orderId: String = "",
        val orderCode: String = "",
        val productId: String = "",
        val loading: Boolean = false,
        val progress: Boolean = false,
        val stepPrice: QuotationStepPrice = QuotationStepPrice(),
        val stepDetail: QuotationStepDetail = QuotationStepDetail(),
        val stepSubmitWork: QuotationStepSubmitWork = QuotationStepSubmitWork(),
        val stepReview: QuotationStepReview = QuotationStepReview(),
        val trackingEventFields: CreateQuotationTrackingEventFields = CreateQuotationTrackingEventFields()
)
