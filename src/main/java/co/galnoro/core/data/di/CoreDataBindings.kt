/*
 * The body of CoreDataModule: each binding is a provider built by its *Binding object, so every
 * retrieval builds a new object. HTTP clients and Settings stores are told apart by their tags.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage
import co.galnoro.core.data.local.RecentSearchQueryLocalStorage
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.data.meilisearch.MeiliSearchIndexProvider
import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.BuyerReviewApi
import co.galnoro.core.data.remote.ConfigApi
import co.galnoro.core.data.remote.FileApi
import co.galnoro.core.data.remote.InquiryApi
import co.galnoro.core.data.remote.OmiseApi
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.data.remote.PopupApi
import co.galnoro.core.data.remote.PrivacyApi
import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.data.remote.RateApi
import co.galnoro.core.data.remote.SavedMessageApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.settings.Settings
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import kotlinx.serialization.json.Json
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.provider

/**
 * Holds the bindings as a lambda with a Kodein.Builder receiver, so it can be applied inside any
 * Kodein builder block to register them. It uses Kodein's erased bind and provider, so each
 * binding is keyed by the raw class, without its generic arguments. HttpClientProvider is bound
 * six times and Settings three times, and only the tag strings keep these bindings apart. A
 * retrieval must pass the same tag exactly, and an untagged request for either type matches none
 * of them.
 */
val commonCoreDataBindings: Kodein.Builder.() -> Unit = {
    bind<AppConfigs>() with provider(AppConfigsBinding)
    bind<MeiliSearchIndexProvider>() with provider(MeiliSearchIndexProviderBinding)
    bind<KotlinxSerializer>() with provider(KotlinxSerializerBinding)
    bind<HttpClientProvider>(tag = "TAG_AUTH_HTTP_CLIENT") with provider(AuthHttpClientProviderBinding)
    bind<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT") with provider(ApiHttpClientProviderBinding)
    bind<HttpClientProvider>(tag = "TAG_MEILISEARCH_HTTP_CLIENT") with provider(MeiliSearchClientProviderBinding)
    bind<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT") with provider(GatewayHttpClientProviderBinding)
    bind<HttpClientProvider>(tag = "TAG_APP_CONFIG_HTTP_CLIENT") with provider(AppConfigHttpClientProviderBinding)
    bind<HttpClientProvider>(tag = "TAG_OMISE_HTTP_CLIENT") with provider(OmiseHttpClientProviderBinding)
    bind<AuthApi>() with provider(AuthApiBinding)
    bind<FileApi>() with provider(FileApiBinding)
    bind<UserApi>() with provider(UserApiBinding)
    bind<InquiryApi>() with provider(InquiryApiBinding)
    bind<ConfigApi>() with provider(ConfigApiBinding)
    bind<SavedMessageApi>() with provider(SavedMessageApiBinding)
    bind<OrderApi>() with provider(OrderApiBinding)
    bind<OmiseApi>() with provider(OmiseApiBinding)
    bind<RateApi>() with provider(RateApiBinding)
    bind<BuyerReviewApi>() with provider(BuyerReviewApiBinding)
    bind<PrivacyApi>() with provider(PrivacyApiBinding)
    bind<PopupApi>() with provider(PopupApiBinding)
    bind<ProductApi>() with provider(ProductApiBinding)
    bind<Settings>(tag = "user") with provider(UserSettingsBinding)
    bind<Settings>(tag = "features") with provider(FeatureSettingsBinding)
    bind<Settings>(tag = "configurations") with provider(ConfigurationSettingsBinding)
    bind<UserPreference>() with provider(UserPreferenceBinding)
    bind<FeaturesPreference>() with provider(FeaturePreferenceBinding)
    bind<ConfigurationPreference>() with provider(ConfigurationPreferenceBinding)
    bind<OrderPaymentInfoLocalStorage>() with provider(OrderPaymentInfoLocalStorageBinding)
    bind<RecentSearchQueryLocalStorage>() with provider(RecentSearchQueryLocalStorageBinding)
    bind<UserInputChatMessageLocalStorage>() with provider(UserInputChatMessageLocalStorageBinding)
}

/**
 * The serializer that GraphQLFeature writes JSON bodies and reads JSON replies with.
 */
fun createKtorSerializer() = KotlinxSerializer(Json {
    // Lenient mode accepts input that strict JSON rejects, such as unquoted keys and string
    // values, so slightly malformed replies still decode.
    isLenient = true
    // Keys in a reply that the target @Serializable class does not declare are skipped instead of
    // failing with a SerializationException, so a reply may carry more fields than an entity such
    // as OrderDetailEntity declares. Missing keys are a separate case, covered by each property's
    // default. A new Json and a new serializer are built on every call.
    ignoreUnknownKeys = true
})
