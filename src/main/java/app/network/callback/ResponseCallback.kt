/*
 * Adapts a Retrofit Callback to two optional lambdas. A 2xx response with a non-null body is
 * logged as JSON and then goes to onSuccess. HTTP errors, null bodies and transport failures all
 * end in onFailure.
 */
package app.network.callback

import logging.Logger
import com.google.gson.Gson
import okhttp3.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * 网络请求回调类
 */
class ResponseCallback<T : Any>(private val onSuccess: ((body: T) -> Unit)?,private val onFailure: ((Throwable) -> Unit)?): Callback<T> {


    override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
        val raw: Response = response.raw()
        if (raw.isSuccessful && response.body() != null) {
            Logger.info("[MS-Request]onResponse: success=${raw.isSuccessful}, body=${Gson().toJson(response.body())}, request=${call.request()}")
            onSuccess?.invoke(response.body()!!)
        } else {
            // With two arguments this calls the member onFailure, not the lambda property, so
            // error responses are logged and passed on like transport failures, for example as
            // "code=404, message=…".
            onFailure(call, Throwable("code=${raw.code}, message=${raw.message}"))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Logger.error("[MS-Request]onFailure: response=[${t.message}] , request=[${call.request()}]")
        onFailure?.invoke(t)
    }
}
