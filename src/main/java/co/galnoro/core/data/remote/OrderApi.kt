/*
 * Declares order calls as Kotlin suspend functions; each returns the decoded reply of its
 * endpoint.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.AvailablePaymentMethodEntity
import co.galnoro.core.data.model.LocalServedOrderEntity
import co.galnoro.core.data.model.OrderDetailEntity
import co.galnoro.core.data.model.SubmitInstantHireApiRequestBodyEntity
import co.galnoro.core.data.model.SubmitInstantHireApiResponseBodyEntity
import co.galnoro.core.data.model.ValidateInvoiceResponseEntity

/**
 * Every call is a suspend function, so it must run inside a coroutine, and none declares a
 * nullable return type.
 */
interface OrderApi {
    suspend fun getOrderDetail(id: String): OrderDetailEntity

    suspend fun getAvailablePaymentMethods(): List<AvailablePaymentMethodEntity>

    /**
     * couponCode is the only nullable parameter here, so an invoice can be validated with no
     * coupon; hasWht is passed as a plain flag.
     */
    suspend fun validateInvoice(orderId: String, hasWht: Boolean, couponCode: String?): ValidateInvoiceResponseEntity

    /**
     * Takes both an order code and a status string; the signature does not restrict which status
     * values are allowed.
     */
    suspend fun searchLocalServedOrder(orderCode: String, status: String): LocalServedOrderEntity

    /**
     * Unlike the other order calls, its input is a single request body entity.
     */
    suspend fun submitInstantHire(entity: SubmitInstantHireApiRequestBodyEntity): SubmitInstantHireApiResponseBodyEntity
}
