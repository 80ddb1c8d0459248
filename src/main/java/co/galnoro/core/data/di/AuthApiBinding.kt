/*
 * Kodein provider function that builds AuthApiImpl around the HttpClientProvider bound under a
 * specific tag.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.AuthApiImpl
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object AuthApiBinding : (NoArgBindingKodein<*>) -> AuthApiImpl {
    override fun invoke(binding: NoArgBindingKodein<*>): AuthApiImpl {
        // The tag must match the one the provider was bound with; otherwise Kodein finds no
        // binding and resolution fails.
        val httpClientProvider: HttpClientProvider = binding.dkodein.Instance(
            type = ClassTypeToken(HttpClientProvider::class.java),
            tag = "TAG_AUTH_HTTP_CLIENT"
        )
        return AuthApiImpl(httpClientProvider)
    }
}
