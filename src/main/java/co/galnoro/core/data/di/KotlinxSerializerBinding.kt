/*
 * Supplies the KotlinxSerializer that the HTTP client provider bindings look up, by delegating to
 * createKtorSerializer.
 */
package co.galnoro.core.data.di

import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.bindings.NoArgBindingKodein

internal object KotlinxSerializerBinding : (NoArgBindingKodein<*>) -> KotlinxSerializer {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): KotlinxSerializer = createKtorSerializer()
}
