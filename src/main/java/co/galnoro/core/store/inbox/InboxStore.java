/*
 * Marker ReduxStore interface for the inbox that declares no extra members.
 */
package co.galnoro.core.store.inbox;

import co.galnoro.core.base.store.ReduxStore;

public interface InboxStore extends ReduxStore<InboxState, InboxStoreAction, InboxStoreEvent> {
}
