/*
 * Rebuilds each outgoing request with appKey, versionCode and channel headers before it proceeds;
 * header() replaces any earlier value of the same name rather than adding a second.
 */
package base

import app.earbuds.AppConfig
import common.AppInfo
import okhttp3.Interceptor
import okhttp3.Response

/** Names the app, its version and channel on every request to its server. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("appKey", AppConfig.appKey)
            .header("versionCode", AppInfo.versionCode().toString())
            .header("channel", AppConfig.channel)
            .build()
    )
}
