/*
 * Immutable snapshot for the country and language picker: offered options, current choices and a
 * feature flag.
 */
package co.galnoro.core.store.choosecountry

import co.galnoro.core.country.FwCountry
import co.galnoro.core.locale.FwLocale

/**
 * Selections stay null until something picks them, and both lists start empty.
 */
data class ChooseCountryState(
  val availableCountries: List<FwCountry> = emptyList(),
  val availableLanguages: List<FwLocale> = emptyList(),
  val selectedCountry: FwCountry? = null,
  val selectedLanguage: FwLocale? = null,
  val isEnglishPAEnabled: Boolean = false
)
