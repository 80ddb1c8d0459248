/*
 * Creates UserApiImpl with two HttpClientProvider instances chosen by tag. The constructor takes
 * the API client first and the gateway client second, so the order of these lookups matters.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.UserApiImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UserApiBinding : (NoArgBindingKodein<*>) -> UserApiImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): UserApiImpl =
    UserApiImpl(
      binding.dkodein.instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT"),
      binding.dkodein.instance<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT")
    )
}
