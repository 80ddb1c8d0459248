/*
 * Owns the picker state and seeds it at construction with every FwCountry value in declaration
 * order and the ENGLISH_PA flag, read once from featureConfig. Languages and selections begin
 * empty, as the state defaults leave them.
 */
package co.galnoro.core.store.choosecountry

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.Feature
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.observable.FwSingleEventRelay

class ChooseCountryStore(
  private val userPreference: UserPreference,
  private val featureConfig: FwFeatureConfig
) : BaseStore<ChooseCountryState>(
  ChooseCountryState(
    availableCountries = FwCountry.values().toList(),
    isEnglishPAEnabled = featureConfig.isEnabled(Feature.ENGLISH_PA)
  )
) {

  private val submitCountryComplete = FwSingleEventRelay<Any>()
  private val showMaintenanceDialog = FwSingleEventRelay<Any>()
}
