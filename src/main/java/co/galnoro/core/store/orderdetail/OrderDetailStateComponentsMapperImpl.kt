/*
 * Implements OrderDetailStateComponentsMapper, holding a quotation receipt URL generator and user
 * preferences supplied through its constructor.
 */
package co.galnoro.core.store.orderdetail

import co.galnoro.core.data.preference.UserPreference

class OrderDetailStateComponentsMapperImpl(
	private val quotationReceiptUrlGenerator: QuotationReceiptUrlGenerator,
	private val userPreference: UserPreference
): OrderDetailStateComponentsMapper {

}
