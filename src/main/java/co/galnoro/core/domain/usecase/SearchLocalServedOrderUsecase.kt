/*
 * Searches local served orders by passing the search text and order type from the param object
 * straight to OrderApi. The list it gets back is returned as is, with no filtering, sorting or
 * mapping.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.LocalServedOrderEntity
import co.galnoro.core.data.remote.OrderApi

class SearchLocalServedOrderUsecase(
    private val orderApi: OrderApi
) : UseCase<SearchLocalServedOrderUsecaseParam, LocalServedOrderEntity>() {

    /**
     * The two values are passed by position, not by name, so reordering them here changes which
     * parameter each one fills.
     */
    override suspend fun execute(param: SearchLocalServedOrderUsecaseParam): LocalServedOrderEntity {
        return this.orderApi.searchLocalServedOrder(
            param.searchText,
            param.orderType,
        )
    }
}
