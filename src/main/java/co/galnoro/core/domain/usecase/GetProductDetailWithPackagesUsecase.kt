/*
 * Loads a product's detail for the stored user uuid and flattens it into one model holding
 * product, seller, category and package data. Every missing field becomes an empty string, an
 * empty list or a zero price, so the result is still built when the response carries no product.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.price.FwPrice

data class GetProductDetailWithPackagesUsecase(
    private val productApi: ProductApi,
    private val userPreference: UserPreference
) : UseCase<GetProductDetailWithPackagesUsecaseParams, ProductDetailWithPackages>() {

    override suspend fun execute(params: GetProductDetailWithPackagesUsecaseParams): ProductDetailWithPackages {
        val result = productApi.getProductDetail(params.productId, false, userPreference.uuid)
        val productEntity = result.data?.product
        return ProductDetailWithPackages(
            productId = productEntity?.id.orEmpty(),
            productName = productEntity?.title.orEmpty(),
            sellerId = productEntity?.user?.id.orEmpty(),
            sellerUsername = productEntity?.user?.username.orEmpty(),
            sellerDisplayName = productEntity?.user?.username.orEmpty(),
            badges = productEntity?.badges.orEmpty(),
            categorySlug = productEntity?.category?.slug.orEmpty(),
            subCategoryId = productEntity?.subcategory?.id.orEmpty(),
            subCategorySlug = productEntity?.subcategory?.slug.orEmpty(),
            packages = productEntity?.packages?.map {
                // Each package keeps its id and description, takes its name from the title, and
                // reads a null price as 0.0; a product with no packages gives an empty list.
                ProductDetailWithPackages.Package(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                    price = FwPrice(it.price ?: 0.0)
                )
            }.orEmpty()
        )
    }
}
