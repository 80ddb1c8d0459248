/*
 * Declares a single provide() method that hands callers a Ktor HttpClient instance.
 */
package co.galnoro.core.data.ktor;

import io.ktor.client.HttpClient;

public interface HttpClientProvider {
    HttpClient provide();
}
