/*
 * Json settings for what UserPreferenceImpl stores, and the logged-in rule read from it.
 */
package co.galnoro.core.data.preference

import kotlinx.serialization.json.JsonBuilder

fun JsonBuilder.userPreferenceJsonBuilder() {
    isLenient = true
    ignoreUnknownKeys = true
}

fun isLoggedIn(userPreference: UserPreference): Boolean = userPreference.accessToken.isNotEmpty()
