/*
 * Holds the query text and order type that SearchLocalServedOrderUsecase forwards unchanged.
 */
package co.galnoro.core.domain.usecase

data class SearchLocalServedOrderUsecaseParam(
    val searchText: String,
    val orderType: String,
)
