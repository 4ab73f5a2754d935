package app.network.callback

import logging.Logger
import com.google.gson.Gson
import gd.b
import gd.b0_2
import gd.d
import okhttp3.Response

/**
 * 网络请求回调类
 */
class ResponseCallback<T : Any>(private val onSuccess: ((body: T) -> Unit)?,private val onFailure: ((Throwable) -> Unit)?): d<T> {


    override fun b(call: b<T>, response: b0_2<T>) {
        val raw: Response = response.a
        // An HTTP success with a null body is treated as a failure, so onFailure receives a
        // Throwable carrying the code and message.
        if (raw.isSuccessful && response.b != null) {
            Logger.info("[MS-Request]onResponse: success=${raw.isSuccessful}, body=${Gson().toJson(response.b)}, request=${call.request()}")
            onSuccess?.invoke(response.b!!)
        } else {
            a(call, Throwable("code=${raw.code}, message=${raw.message}"))
        }
    }

    override fun a(call: b<T>, t: Throwable) {
        Logger.error("[MS-Request]onFailure: response=[${t.message}] , request=[${call.request()}]")
        onFailure?.invoke(t)
    }
}
