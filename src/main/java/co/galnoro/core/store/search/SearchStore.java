package co.galnoro.core.store.search;

import co.galnoro.core.base.store.Store;

/**
 * Declares no members of its own; everything comes from Store.
 */
public interface SearchStore extends Store {
}
