/*
 * Specializes the generic Store to DisputeAcceptState without declaring extra members.
 */
package co.galnoro.core.store.dispute.accept;

import co.galnoro.core.base.store.Store;

public interface DisputeAcceptStore extends Store<DisputeAcceptState> {
}
