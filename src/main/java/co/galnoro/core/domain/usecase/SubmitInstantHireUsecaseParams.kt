/*
 * Input for SubmitInstantHireUsecase. couponCode defaults to null, which is sent as an empty
 * string, and isPayAsCompany defaults to false.
 */
package co.galnoro.core.domain.usecase

data class SubmitInstantHireUsecaseParams(
    val productId: String,
    val packageId: String,
    val content: String,
    val couponCode: String? = null,
    val isPayAsCompany: Boolean = false
)
