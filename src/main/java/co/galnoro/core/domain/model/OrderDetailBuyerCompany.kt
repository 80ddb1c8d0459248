package co.galnoro.core.domain.model

/**
 * Pairs a private company id with its verification flag, compared by value.
 */
data class OrderDetailBuyerCompany(
    private val id: String,
    private val isVerified: Boolean,
)
