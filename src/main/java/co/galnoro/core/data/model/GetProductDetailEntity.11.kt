package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nested product, user, experience and stats types of the product detail response
 * and their serialized field names.
 */
@Serializable
class GetProductDetailEntity(
    val data: Data
) {
    /**
     * Data declares no properties, so it serves only to group the nested types; fields inside the
     * "data" object are not decoded into it.
     */
    @Serializable
    class Data {

        /**
         * Every field defaults to null, so a missing key decodes to null instead of failing the
         * whole response.
         */
        @Serializable
        data class Product(
            val id: String? = null,
            val user: User? = null,
            @SerialName("completion_rate")
            val completionRate: Double? = null
        ) {

            @Serializable
            data class User(
                val id: String? = null,
                val stats: Stats? = null,
            ) {

                @Serializable
                data class Experience(
                    val data: String? = null,
                    val type: String? = null,
                    @SerialName("icon_url")
                    val iconUrl: String? = null
                )

                /**
                 * The SerialName values fix the snake_case JSON keys, so Kotlin properties can be
                 * renamed without changing the wire format.
                 */
                @Serializable
                data class Stats(
                    val id: String? = null,
                    @SerialName("completion_rate")
                    val completionRate: Double? = null,

                    @SerialName("conversion_rate")
                    val conversionRate: Double? = null,

                    @SerialName("response_rate")
                    val responseRate: Double? = null,

                    @SerialName("response_time")
                    val responseTime: Double? = null,
                )
            }
        }
    }
}
