package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

/**
 * getAppConfig takes no input besides the Continuation.
 */
public interface ConfigApi {
    Object getAppConfig(Continuation continuation);
}
