/*
 * Declares storage for recent search keywords: read them all, add one, or remove one.
 */
package co.galnoro.core.data.local;

import java.util.List;

public interface RecentSearchQueryLocalStorage {
    List getAll();

    void add(String keyword);

    void remove(String keyword);
}
