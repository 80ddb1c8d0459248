/*
 * Asks the rate service for the seller fee on an order price, using the magic-login endpoint when
 * a token is present.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.RateFeeRequestBodyEntity
import co.galnoro.core.data.remote.RateApi

class GetSellerFeeAmountUsecase(
    private val rateApi: RateApi
) : UseCase<GetSellerFeeAmountUsecaseParams, Double>() {
    override suspend fun execute(params: GetSellerFeeAmountUsecaseParams): Double {
        val rateEntity = if (params.token.isNullOrEmpty()) {
            rateApi.getSellerFeeAmountByOrderId(
                orderID = params.orderRef,
                feeRequestBody = RateFeeRequestBodyEntity(params.price)
            )
        } else {
            rateApi.getSellerFeeAmountByMagicLoginToken(
                orderID = params.orderRef,
                token = params.token,
                feeRequestBody = RateFeeRequestBodyEntity(params.price)
            )
        }
        // A response with no ladder fee amount yields 0.0, so callers cannot tell a missing fee
        // from a zero fee.
        return rateEntity.ladderFeeAmount ?: 0.0
    }
}
