/*
 * Reissues a request while the server answers with a 5xx status, at most twice more, and returns
 * the last response whatever its code.
 */
package com.talberix.guides.domain.ms

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

internal class MsGuideRetryInterceptor : Interceptor {

    companion object {
        private const val TAG = "RcGuideRetryInterceptor"
        private const val MAX_RETRY_COUNT = 2
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var response = chain.proceed(request)
        var tryCount = 0
        // Example: 503, 503, 503 makes three calls and returns the last 503; 502 then 200 returns
        // the 200.
        while (response.code >= 500 && tryCount < MAX_RETRY_COUNT) {
            Logger.error(TAG, "retryCount: $tryCount & $response")
            tryCount++
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
