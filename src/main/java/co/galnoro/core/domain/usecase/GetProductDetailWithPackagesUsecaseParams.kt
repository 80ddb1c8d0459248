package co.galnoro.core.domain.usecase;

/**
 * The id of the product whose detail and packages are loaded.
 */
data class GetProductDetailWithPackagesUsecaseParams(
    val productId: String
)
