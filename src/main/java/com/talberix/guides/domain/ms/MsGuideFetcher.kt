/*
 * Downloads one file with a GET request and writes it to a local path, returning true only when
 * the body was copied. Each call builds its own client with 30-second timeouts and two
 * interceptors, so the header exchange and any 5xx retries happen inside the single execute call.
 * An error status, a missing body or any exception gives false, and only 304 is left out of the
 * error log.
 */
package com.talberix.guides.domain.ms

import androidx.annotation.WorkerThread
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

internal class MsGuideFetcher {

    companion object {
        private const val TAG = "RcGuideFetcher"

        private const val QUERY_PARAMETER_PLATFORM = "platform"
        private const val QUERY_PARAMETER_APP_VERSION = "app_version"
        private const val PLATFORM_ANDROID = "Android"

        private const val TIMEOUT = 30L
    }

    @WorkerThread
    fun fetch(url: String?, version: String, path: String): Boolean {
        if (url == null) {
            return false
        }
        // A string that is not a valid http or https URL also yields false before any network
        // work.
        val httpUrl = url.toHttpUrlOrNull() ?: return false
        try {
            // Interceptors added first run outermost, so the header is added once and every retry
            // reuses that request.
            val okHttpClient =
                OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    // rc guide related
                    .addInterceptor(MsGuideHeaderInterceptor())
                    .addInterceptor(MsGuideRetryInterceptor())
                    .build()

            val request = Request.Builder()
                .url(
                    httpUrl.newBuilder()
                        .addQueryParameter(QUERY_PARAMETER_PLATFORM, PLATFORM_ANDROID)
                        .addQueryParameter(QUERY_PARAMETER_APP_VERSION, version)
                        .build()
                )
                .get()
                .build()

            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                // 304 is outside 200..299, so it also returns false here, treated as nothing new
                // to save.
                if (response.code != 304) {
                    Logger.error(TAG, response.toString())
                }
                return false
            }

            val body = response.body ?: return false
            // This creates or overwrites the file at path; use closes both streams before true is
            // returned.
            FileOutputStream(path).use { fos ->
                body.byteStream().use { input ->
                    input.copyTo(fos)
                }
                return true
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message.toString())
        }
        return false
    }
}
