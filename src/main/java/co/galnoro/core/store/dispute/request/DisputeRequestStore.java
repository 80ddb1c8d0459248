/*
 * Specializes the generic Store to DisputeRequestState and adds no members.
 */
package co.galnoro.core.store.dispute.request;

import co.galnoro.core.base.store.Store;

public interface DisputeRequestStore extends Store<DisputeRequestState> {
}
