/*
 * Registers the core data layer in a Kodein builder: app configs, the search index provider, a
 * serializer, tagged HTTP client providers, remote API implementations, tagged settings stores,
 * preferences and local storages. Each API implementation asks for one HttpClientProvider by a
 * string tag, and that tag decides which client (auth, API, gateway, app config or Omise) carries
 * its requests. Preferences pick their Settings store by tag in the same way. Every binding is a
 * provider, so each retrieval builds a new object and resolves its dependencies from the container
 * at that moment.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.ApiHttpClientProvider
import co.galnoro.core.data.ktor.AppConfigHttpClientProvider
import co.galnoro.core.data.ktor.AuthHttpClientProvider
import co.galnoro.core.data.ktor.GatewayHttpClientProvider
import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.MeiliSearchClientProvider
import co.galnoro.core.settings.Settings

import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Because it is a Function1 of Kodein.Builder to Unit, this object can be passed or called
 * anywhere a builder block is expected.
 */
internal object CoreDataModuleBody : Function1<Kodein.Builder, Unit> {
  override operator fun invoke(builder: Kodein.Builder) {
        builder.apply {
            bind<co.galnoro.core.AppConfigs>() with provider { co.galnoro.core.AppConfigsImpl() }
            bind<co.galnoro.core.data.meilisearch.MeiliSearchIndexProvider>() with provider { co.galnoro.core.data.meilisearch.MeiliSearchIndexProviderImpl() }
            // The single untagged instance() is resolved by type, and a fresh serializer is built
            // on every retrieval.
            bind<KotlinxSerializer>() with provider { KotlinxSerializer(instance()) }
            // These tag strings must match the ones passed to instance(...) below exactly. Kodein
            // resolves lazily, so a mismatched tag fails only when the dependent object is
            // retrieved, not here.
            bind<HttpClientProvider>(tag = "TAG_AUTH_HTTP_CLIENT") with provider { AuthHttpClientProvider(instance(), instance(), instance(), instance(), instance()) }
            bind<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT") with provider { ApiHttpClientProvider(instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<HttpClientProvider>(tag = "TAG_MEILISEARCH_HTTP_CLIENT") with provider { MeiliSearchClientProvider(instance(), instance(), instance(), instance(), instance()) }
            bind<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT") with provider { GatewayHttpClientProvider(instance(), instance(), instance(), instance(), instance()) }
            // The app config client takes two dependencies, while the other client providers take
            // five or six.
            bind<HttpClientProvider>(tag = "TAG_APP_CONFIG_HTTP_CLIENT") with provider { AppConfigHttpClientProvider(instance(), instance()) }
            // AuthApi and PrivacyApi are the two APIs that go through the auth client.
            bind<co.galnoro.core.data.remote.AuthApi>() with provider { co.galnoro.core.data.remote.AuthApiImpl(instance("TAG_AUTH_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.FileApi>() with provider { co.galnoro.core.data.remote.FileApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.UserApi>() with provider { co.galnoro.core.data.remote.UserApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.InquiryApi>() with provider { co.galnoro.core.data.remote.InquiryApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.ConfigApi>() with provider { co.galnoro.core.data.remote.ConfigApiImpl(instance("TAG_APP_CONFIG_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.SavedMessageApi>() with provider { co.galnoro.core.data.remote.SavedMessageApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            // The three Settings bindings differ only by tag. The preferences below select a store
            // with the same tags, so changing a tag would make a preference read and write a
            // different store.
            bind<Settings>(tag = "user") with provider { UserSettings() }
            bind<Settings>(tag = "features") with provider { FeaturesSettings() }
            bind<Settings>(tag = "configurations") with provider { ConfigurationsSettings() }
            bind<co.galnoro.core.data.preference.UserPreference>() with provider { co.galnoro.core.data.preference.UserPreferenceImpl(instance("user")) }
            bind<co.galnoro.core.data.preference.FeaturesPreference>() with provider { co.galnoro.core.data.preference.FeaturePreferenceImpl(instance("features")) }
            bind<co.galnoro.core.data.preference.ConfigurationPreference>() with provider { co.galnoro.core.data.preference.ConfigurationPreferenceImpl(instance("configurations")) }
            // Each local storage takes one dependency matched by type alone. An untagged request
            // does not match the tagged Settings bindings above.
            bind<co.galnoro.core.data.local.OrderPaymentInfoLocalStorage>() with provider { co.galnoro.core.data.local.OrderPaymentInfoLocalStorageImpl(instance()) }
            bind<co.galnoro.core.data.local.RecentSearchQueryLocalStorage>() with provider { co.galnoro.core.data.local.RecentSearchQueryLocalStorageImpl(instance()) }
            bind<co.galnoro.core.data.local.UserInputChatMessageLocalStorage>() with provider { co.galnoro.core.data.local.UserInputChatMessageLocalStorageImpl(instance()) }
            // The Omise client is registered under its own tag, and only OmiseApi asks for it.
            bind<HttpClientProvider>(tag = "TAG_OMISE_HTTP_CLIENT") with provider { co.galnoro.core.data.remote.OmiseHttpClientProvider(instance(), instance()) }
            // Order, rate and buyer review APIs share the general API client with the file, user,
            // inquiry and saved message APIs.
            bind<co.galnoro.core.data.remote.OrderApi>() with provider { co.galnoro.core.data.remote.OrderApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.OmiseApi>() with provider { co.galnoro.core.data.remote.OmiseApiImpl(instance("TAG_OMISE_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.RateApi>() with provider { co.galnoro.core.data.remote.RateApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.BuyerReviewApi>() with provider { co.galnoro.core.data.remote.BuyerReviewApiImpl(instance("TAG_API_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.PrivacyApi>() with provider { co.galnoro.core.data.remote.PrivacyApiImpl(instance("TAG_AUTH_HTTP_CLIENT")) }
            // Popup and product requests use the gateway client instead of the API client.
            bind<co.galnoro.core.data.remote.PopupApi>() with provider { co.galnoro.core.data.remote.PopupApiImpl(instance("TAG_GATEWAY_HTTP_CLIENT")) }
            bind<co.galnoro.core.data.remote.ProductApi>() with provider { co.galnoro.core.data.remote.ProductApiImpl(instance("TAG_GATEWAY_HTTP_CLIENT")) }
        }
    }
}
