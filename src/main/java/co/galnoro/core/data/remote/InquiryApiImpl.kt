/*
 * Binds InquiryApi to an HTTP client provider; no members are defined here.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider

class InquiryApiImpl(
    private val clientProvider: HttpClientProvider
) : InquiryApi
