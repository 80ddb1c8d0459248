package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

/**
 * getSavedMessagesCollections takes no input besides the Continuation.
 */
public interface SavedMessageApi {
    Object getSavedMessagesCollections(Continuation continuation);
}
