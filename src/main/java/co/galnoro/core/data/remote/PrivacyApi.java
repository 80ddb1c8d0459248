package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

/**
 * getTermsAndPrivacy takes no input besides the Continuation.
 */
public interface PrivacyApi {
    Object getTermsAndPrivacy(Continuation continuation);
}
