/*
 * Declares user-account calls in the same suspend form: each method ends with a Continuation and
 * returns Object. Only the last-online update takes an argument, a sendbird user id.
 */
package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

public interface UserApi {

    Object getUserProfile(Continuation continuation);

    Object getUserProfileGateway(Continuation continuation);

    Object getUserWallet(Continuation continuation);

    Object getUserBannedStatus(Continuation continuation);

    Object getUserBuyerReferral(Continuation continuation);

    Object getThirdPartyTokens(Continuation continuation);

    Object updateUserLastOnlineTimeStamp(String sendbirdUserId, Continuation continuation);
}
