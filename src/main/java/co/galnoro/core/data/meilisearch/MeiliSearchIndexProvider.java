/*
 * Declares an interface with no members, so implementing it adds no methods to a class.
 */
package co.galnoro.core.data.meilisearch;

public interface MeiliSearchIndexProvider {
}
