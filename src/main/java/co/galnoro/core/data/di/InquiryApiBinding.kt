/*
 * Creates InquiryApiImpl from the HttpClientProvider bound under TAG_API_HTTP_CLIENT. This is the
 * same tag FileApiBinding and UserApiBinding use for their first client.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.InquiryApiImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object InquiryApiBinding : (NoArgBindingKodein<*>) -> InquiryApiImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): InquiryApiImpl =
    InquiryApiImpl(
      binding.dkodein.instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT")
    )
}
