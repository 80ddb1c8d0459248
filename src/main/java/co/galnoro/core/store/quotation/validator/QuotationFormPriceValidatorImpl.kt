/*
 * Chooses the maximum allowed price from the user's country.
 */
package co.galnoro.core.store.quotation.validator

import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.price.FwPrice

class QuotationFormPriceValidatorImpl(private val userPreference: UserPreference) : QuotationFormPriceValidator {
  /**
   * Read once at construction: Thailand gets 500,000 and every other country 200,000,000.
   */
  private val maxPrice = when (userPreference.country) {
    FwCountry.THAILAND -> FwPrice(500_000.0)
    else -> FwPrice(200_000_000.0)
  }
}
