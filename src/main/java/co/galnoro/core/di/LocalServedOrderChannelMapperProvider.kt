/*
 * Creates a new LocalServedOrderChannelMapperImpl with no arguments each time the container
 * invokes it; the binding context it receives goes unused.
 */
package co.galnoro.core.di

import co.galnoro.core.store.inbox.LocalServedOrderChannelMapperImpl

import org.kodein.di.bindings.NoArgBindingKodein

internal object LocalServedOrderChannelMapperProvider : (NoArgBindingKodein<*>) -> LocalServedOrderChannelMapperImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): LocalServedOrderChannelMapperImpl {
    return LocalServedOrderChannelMapperImpl(
)
}

}
