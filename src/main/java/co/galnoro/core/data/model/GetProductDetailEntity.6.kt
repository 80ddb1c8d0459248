/*
 * Models the body of a product detail response as nested kotlinx.serialization classes, decoded
 * from the outer wrapper down through its data object. Data holds the transaction flags, the
 * product's rating summary and the list of packages, and SerialName maps each snake_case JSON key
 * to a camelCase property. No property of Data or Package has a default, so a missing key makes
 * decoding fail, while the rating classes accept missing or null keys.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductDetailEntity (
    val data: Data
) {
    /**
     * Each empty companion object gives other code a target for companion extension functions on
     * that class.
     */
    companion object {}

    /**
     * activeTransactionId is a required non-null Int, so the payload must carry it whatever
     * hasActiveTransaction says.
     */
    @Serializable
    data class Data (
        val id: Int,
        val currency: String,
        @SerialName("form_default_currency") val formDefaultCurrency: String,
        @SerialName("min_transaction_requirement") val minTransactionRequest: String,
        val product: Product,
        val packages: List<Package>,
        @SerialName("show_form_requirement") val showFormRequirement: Boolean,
        val level: Int,
        val status: String,
        @SerialName("has_active_transcation") val hasActiveTransaction: Boolean,
        @SerialName("active_transaction_id") val activeTransactionId: Int,
        val category: Category
    ) {
        companion object {}

        @Serializable
        data class Product (
            @SerialName("overall_rating") val overallRating: OverallRating
        ) {
            companion object {}

            /**
             * Every field defaults to null, so an empty JSON object decodes to an instance with
             * all ratings absent, and callers must handle null averages and count.
             */
            @Serializable
            data class OverallRating (
                @SerialName("average_responsiveness_rating") val averageResponsivenessRating: Double? = null,
                @SerialName("average_service_rating") val averageServiceRating: Double? = null,
                @SerialName("average_skill_rating") val averageSkillRating: Double? = null,
                @SerialName("average_worth_rating") val averageWorthRating: Double? = null,
                val count: Int? = null,
                @SerialName("overall_rating") val overallRating: Double? = null,
                @SerialName("obsoleted_product_rating") val obsoletedProductRating: ObsoletedProductRating? = null
            ) {

                companion object {}
                /**
                 * The star counts are stored beside count and overallRating, and nothing here
                 * checks that they add up.
                 */
                @Serializable
                data class ObsoletedProductRating (
                    val count: Int? = null,
                    @SerialName("overall_rating") val overallRating: Double? = null,
                    @SerialName("five_star") val fiveStar: Int? = null,
                    @SerialName("four_star") val fourStar: Int? = null,
                    @SerialName("three_star") val threeStar: Int? = null,
                    @SerialName("two_star") val twoStar: Int? = null,
                    @SerialName("one_star") val oneStar: Int? = null
                ) { companion object {} }
            }
        }

        /**
         * Prices are kept as strings next to a separate currencyUnit, so comparing minPrice with
         * maxPrice needs parsing first.
         */
        @Serializable
        data class Package (
            val id: Int,
            @SerialName("min_price") val minPrice: String,
            @SerialName("max_price") val maxPrice: String,
            @SerialName("currency_unit") val currencyUnit: String,
            val description: String,
            val status: String
        ) {
            companion object {}
        }
    }
}
