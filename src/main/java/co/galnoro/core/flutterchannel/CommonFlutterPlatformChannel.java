/*
 * Handles one named call with an untyped argument map and returns a result object.
 */
package co.galnoro.core.flutterchannel;

import java.util.Map;

public interface CommonFlutterPlatformChannel {
    CommonFlutterPlatformChannelResult onMethodCall(String method, Map arguments);
}
