/*
 * Pairs a Flutter method name with its serialized string argument.
 */
package co.galnoro.core.flutterchannel

data class FlutterMethodActual(
    val method: String,
    val argument: String
)
