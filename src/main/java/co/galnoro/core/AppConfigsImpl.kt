/*
 * The app's settings. Every host (API, gateway, auth, app config, MeiliSearch, Omise, Xendit, doc
 * and web) is the one base URL named by the JVM system property galnoro.backend.url, read on each
 * call, by default the stand-in backend on this machine. Ids, tokens and Firebase configs are
 * placeholders.
 */
package co.galnoro.core

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig

class AppConfigsImpl(
    private val userPreference: UserPreference,
    private val featureConfig: FwFeatureConfig
) : AppConfigs {

    private val baseUrl: String
        get() = System.getProperty(BACKEND_URL_PROPERTY) ?: DEFAULT_BACKEND_URL

    override fun getGalnoroApiUrl() = baseUrl

    override fun getGalnoroGatewayUrl() = baseUrl

    override fun getGalnoroAuthUrl() = baseUrl

    override fun getGalnoroDocUrl() = baseUrl

    override fun getGalnoroWebUrl() = baseUrl

    override fun getGalnoroAuthCallbackUrl() = "$baseUrl/auth/callback"

    override fun getGalnoroClientId() = "galnoro-local-client"

    override fun getGalnoroClientSecret() = "galnoro-local-secret"

    override fun getOmiseUrl() = baseUrl

    override fun getOmiseToken() = "omise-local-token"

    override fun getXenditUrl() = baseUrl

    override fun getMeiliSearchUrl() = baseUrl

    override fun getSendbirdAppId() = "LOCAL-SENDBIRD-APP-ID"

    override fun getMobileAppConfigUrl() = baseUrl

    override fun getThailandFirebaseConfigs() = firebaseConfig("th")

    override fun getIndonesiaFirebaseConfig() = firebaseConfig("id")

    override fun getVietnamFirebaseConfig() = firebaseConfig("vn")

    private fun firebaseConfig(country: String) = FirebaseConfig(
        databaseUrl = "$baseUrl/firebase/$country",
        apiKey = "local-api-key-$country",
        projectId = "galnoro-local-$country",
        appId = "1:000000000000:android:$country",
        packageName = "com.galnoro.app",
        senderId = "000000000000",
        clientId = "local-client-$country"
    )

    companion object {
        const val BACKEND_URL_PROPERTY = "galnoro.backend.url"
        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:18080"
    }
}
