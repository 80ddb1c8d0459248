package co.galnoro.core.store.search.trendingwordsprovider;

import java.util.List;

public interface SearchTrendingWordsProvider {
    /**
     * Raw List return, so element type is unchecked and callers cast elements.
     */
    List invoke();
}
