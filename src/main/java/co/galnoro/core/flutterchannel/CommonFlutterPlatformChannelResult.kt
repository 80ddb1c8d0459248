/*
 * Sealed result type for common channel calls; NotImplemented is its only case.
 */
package co.galnoro.core.flutterchannel

sealed class CommonFlutterPlatformChannelResult{
    object NotImplemented : CommonFlutterPlatformChannelResult()
}
