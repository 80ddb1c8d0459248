/*
 * Maps an order summary response to the domain OrderSummary. Names and the title default to empty
 * strings, while dates, duration and total stay null when the response or its events part lacks
 * them.
 */
package co.galnoro.core.domain.mapper

import co.galnoro.core.data.model.GetOrderSummaryApiResponseEntity
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.date.FwDateHelper
import co.galnoro.core.domain.model.OrderSummary
import co.galnoro.core.price.FwPrice

class OrderSummaryMapperImpl : OrderSummaryMapper {
    override fun invoke(entity: GetOrderSummaryApiResponseEntity): OrderSummary {
        return OrderSummary(
            sellerUsername = entity.seller?.username.orEmpty(),
            sellerAvatarUrl = entity.seller?.image.orEmpty(),
            productName = entity.product?.title.orEmpty(),
            paymentDate = entity.events?.paymentApprovalDate?.let { FwDateHelper().parseGMTDate(it, FwDateFormat.ISO_DATE) },
            startWorkingDate = entity.events?.startWorkingDate?.let { FwDateHelper().parseGMTDate(it, FwDateFormat.ISO_DATE) },
            submitWorkDate = entity.events?.latestWorkSubmissionDate?.let { FwDateHelper().parseGMTDate(it, FwDateFormat.ISO_DATE) },
            approveWorkDate = entity.events?.workApprovalDate?.let { FwDateHelper().parseGMTDate(it, FwDateFormat.ISO_DATE) },
            deliveryTime = entity.events?.workDuration,
            price = entity.events?.chargedAmount?.let { FwPrice(it.toDouble()) }
        )
    }
}
