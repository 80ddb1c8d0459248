/*
 * Implements RateApi around an HttpClientProvider and declares no members of its own.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider

class RateApiImpl(private val clientProvider: HttpClientProvider) : RateApi {

}
