/*
 * Relays a server-issued value: it sends the stored value as a request header, then saves any
 * value the response carries under the same name for the next request.
 */
package com.talberix.guides.domain.ms

import okhttp3.Interceptor
import okhttp3.Response

class MsGuideHeaderInterceptor: Interceptor {
    companion object {
        const val HEADER_X_MTHOR_GUIDES = "x-mthor-guides"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Until the preference is initialized, nothing is sent or stored.
        val preference = MsGuidePreference.instance
        val existingGuidesHeader = preference?.guidesHeader
        existingGuidesHeader?.let {
            // Add header
            requestBuilder.addHeader(HEADER_X_MTHOR_GUIDES, it)
        }

        // Process response
        val response = chain.proceed(requestBuilder.build())
        val header = response.header(HEADER_X_MTHOR_GUIDES)
        header?.let { preference?.guidesHeader = header }

        return response
    }
}
