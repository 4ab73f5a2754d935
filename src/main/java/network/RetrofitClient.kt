/*
 * Holds one Retrofit; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package network

import retrofit2.Retrofit

/** The app's Retrofit, on its server's base URL, set up by MyApplication. */
object RetrofitClient {
    lateinit var retrofit: Retrofit
}
