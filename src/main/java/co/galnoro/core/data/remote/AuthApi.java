package co.galnoro.core.data.remote;

import co.galnoro.core.data.model.RefreshTokenRequestBodyEntity;
import co.galnoro.core.data.model.RequestTokenQueryEntity;

import kotlin.coroutines.Continuation;

/**
 * Both calls pass their input as a single entity object plus the Continuation.
 */
public interface AuthApi {
    Object requestToken(RequestTokenQueryEntity requestTokenQueryEntity, Continuation continuation);

    Object refreshToken(RefreshTokenRequestBodyEntity refreshTokenRequestBodyEntity, Continuation continuation);
}
