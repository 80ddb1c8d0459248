/*
 * Sealed input for order detail lookup; OrderId holds the order id as param.
 */
package co.galnoro.core.domain.usecase

sealed class GetOrderDetailUsecaseParams {
    abstract val param: String

    data class OrderId(override val param: String) : GetOrderDetailUsecaseParams()
}
