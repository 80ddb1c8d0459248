/*
 * Creates FileApiImpl with the HttpClientProvider tagged TAG_API_HTTP_CLIENT. This tag must match
 * exactly the one used where that provider is bound.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.FileApiImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object FileApiBinding : (NoArgBindingKodein<*>) -> FileApiImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): FileApiImpl =
    FileApiImpl(
      binding.dkodein.instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT")
    )
}
