/*
 * Creates SavedMessageApiImpl using only the HttpClientProvider tagged TAG_GATEWAY_HTTP_CLIENT.
 * This is the tag UserApiBinding uses for its second constructor argument.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.SavedMessageApiImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object SavedMessageApiBinding : (NoArgBindingKodein<*>) -> SavedMessageApiImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): SavedMessageApiImpl =
    SavedMessageApiImpl(
      binding.dkodein.instance<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT")
    )
}
