package co.galnoro.core.store.search;

import co.galnoro.core.base.store.ReduxStore;

/**
 * Declares no members of its own; everything comes from ReduxStore.
 */
public interface SearchStore extends ReduxStore<SearchState, SearchStoreAction, Object> {
}
