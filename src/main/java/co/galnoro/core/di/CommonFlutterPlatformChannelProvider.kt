/*
 * Builds a CommonFlutterPlatformChannelImpl from the AppConfigs bound in Kodein. Because the
 * object implements Function1, it can itself serve as the factory function for a binding.
 */
package co.galnoro.core.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannelImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

@Suppress("FunctionName")
internal object CommonFlutterPlatformChannelProvider : Function1<NoArgBindingKodein<*>, CommonFlutterPlatformChannelImpl> {
    override operator fun invoke(provider: NoArgBindingKodein<*>): CommonFlutterPlatformChannelImpl = with(provider) {
        CommonFlutterPlatformChannelImpl(
            instance<AppConfigs>()
        )
    }
}
