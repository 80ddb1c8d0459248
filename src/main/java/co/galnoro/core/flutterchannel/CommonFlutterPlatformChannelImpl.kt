/*
 * Implements the common Flutter platform channel by answering every call with NotImplemented,
 * whatever the method name or arguments.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.AppConfigs

class CommonFlutterPlatformChannelImpl constructor(
    private val appConfigs: AppConfigs
) : CommonFlutterPlatformChannel{
    override fun onMethodCall(
        method: String,
        arguments: Map<*, *>,
    ): CommonFlutterPlatformChannelResult {
        return CommonFlutterPlatformChannelResult.NotImplemented
    }
}
