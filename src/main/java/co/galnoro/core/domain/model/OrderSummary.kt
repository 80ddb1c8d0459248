/*
 * Holds a compact view of one order's seller and product; the dates, delivery time and price are
 * nullable, so callers must handle each being absent.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.date.FwDate
import co.galnoro.core.price.FwPrice

data class OrderSummary(
    val sellerAvatarUrl: String,
    val sellerUsername: String,
    val productName: String,
    val paymentDate: FwDate?,
    val startWorkingDate: FwDate?,
    val submitWorkDate: FwDate?,
    val approveWorkDate: FwDate?,
    val deliveryTime: Int?,
    val price: FwPrice?
)
