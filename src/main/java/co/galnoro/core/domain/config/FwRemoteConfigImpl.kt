/*
 * Returns the blocked-word and blocked-contact-pattern lists for the user's country. Both getters
 * search the configuration preference in the same way and return the first entry whose country
 * code matches.
 */
package co.galnoro.core.domain.config

import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.UserPreference

class FwRemoteConfigImpl(
    private val userPreference : UserPreference,
    private val configurationPreference: ConfigurationPreference
): FwRemoteConfig {
    override fun getBlockedWords(): List<String> {
        // When no country matches, the result is an empty list.
        return configurationPreference.blockedWords.find { it.countryCode == userPreference.country.code }?.value
                ?: emptyList()
    }

    override fun getBlockedContactPatterns(): List<String> {
        return configurationPreference.blockedContactPatterns.find { it.countryCode == userPreference.country.code }?.value
                ?: emptyList()
    }
}
