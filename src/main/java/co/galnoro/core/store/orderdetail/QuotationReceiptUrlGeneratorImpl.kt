/*
 * Implements QuotationReceiptUrlGenerator from a base document URL and injected user preferences.
 */
package co.galnoro.core.store.orderdetail

import co.galnoro.core.data.preference.UserPreference

class QuotationReceiptUrlGeneratorImpl(
	private val docUrl: String,
	private val userPreference: UserPreference
): QuotationReceiptUrlGenerator {

}
