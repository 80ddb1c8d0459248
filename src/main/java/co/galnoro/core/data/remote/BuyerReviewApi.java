package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

/**
 * Both calls take no input besides the Continuation.
 */
public interface BuyerReviewApi {
    Object getBuyerReviewExpectation(Continuation continuation);

    Object getBuyerReviewProductUsage(Continuation continuation);
}
