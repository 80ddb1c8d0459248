/*
 * Creates ConfigApiImpl with the HttpClientProvider tagged TAG_APP_CONFIG_HTTP_CLIENT. This is a
 * separately tagged client from the API and gateway clients that the other API bindings resolve.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.ConfigApiImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object ConfigApiBinding : (NoArgBindingKodein<*>) -> ConfigApiImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): ConfigApiImpl =
    ConfigApiImpl(
      binding.dkodein.instance<HttpClientProvider>(tag = "TAG_APP_CONFIG_HTTP_CLIENT")
    )
}
