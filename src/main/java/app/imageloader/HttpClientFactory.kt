/*
 * Every invoke creates a new OkHttpClient; instance is one shared factory.
 */
package app.imageloader

import okhttp3.OkHttpClient

class HttpClientFactory : () -> Any {


    override fun invoke(): Any = OkHttpClient()

    companion object{

        val instance = HttpClientFactory()

    }
}
