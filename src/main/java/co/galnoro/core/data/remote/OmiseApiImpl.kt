/*
 * Implements OmiseApi around an HTTP client provider and adds no members here.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider

class OmiseApiImpl(private val clientProvider: HttpClientProvider) : OmiseApi
