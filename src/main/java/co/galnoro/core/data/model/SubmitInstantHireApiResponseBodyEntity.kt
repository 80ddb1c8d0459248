package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data class for response body of instant hire submission
 *
 * @param orderId is identifier key of instant hire that we have submitted
 */
@Serializable
data class SubmitInstantHireApiResponseBodyEntity(
    @SerialName("order_id") val orderId: String? = null,
)
