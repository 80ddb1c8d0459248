/*
 * Implements MeiliSearchIndexProvider on top of a UserPreference passed in through its
 * constructor.
 */
package co.galnoro.core.data.meilisearch

import co.galnoro.core.data.preference.UserPreference

class MeiliSearchIndexProviderImpl(
    private val userPreference: UserPreference,
)  : MeiliSearchIndexProvider
