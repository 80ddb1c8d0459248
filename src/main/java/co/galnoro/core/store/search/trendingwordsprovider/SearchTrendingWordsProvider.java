/*
 * Contract for a source that returns trending search words as strings.
 */
package co.galnoro.core.store.search.trendingwordsprovider;

import java.util.List;

public interface SearchTrendingWordsProvider {
    List<String> invoke();
}
