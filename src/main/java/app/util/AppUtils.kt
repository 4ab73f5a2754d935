/*
 * Gathers app-wide helpers in a companion object, alongside a small request interceptor. The
 * helpers cover a device identifier that falls back from system properties and a reflective lookup
 * to 16 bytes of time and random data, and wrapping a flow in a t0_2 with a resolved buffer
 * capacity. They also launch a collector job, copy streams, merge and edit JSON, run Triple DES
 * encryption and decryption, show one reused Toast, and offer small array and bit utilities. The
 * only shared mutable state is lastToast.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import channels.ChannelConfig
import channels.OverflowPolicy
import com.bumptech.glide.manager.n_2
import contexts.Continuation
import contexts.CoroutineContext
import contexts.EmptyContext
import crypto.CipherSupport
import flows.BufferedFlow
import flows.ContextContinuation
import functions.TwoArgFunction
import identity.ByteEncoder
import identity.TextChecks
import jobs.CoroutineScope
import jobs.Job
import jobs.LazyJob
import jobs.ScopeContexts
import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.f
import kotlinx.coroutines.flow.j0
import kotlinx.coroutines.flow.t0_2
import kotlinx.coroutines.flow.u0_2
import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.internal.x_2
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformSupport
import request.RequestCallback
import request.RequestInterceptor
import request.RequestLauncher
import request.ResultDispatcher
import support.CoroutineLaunchers
import tools.ToastUtils
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.BitSet
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * launchRequest passes this object to RequestLauncher as the interceptor. dispatchResult and
 * notifyCallback ignore the activity and the request list, and a null callback makes
 * notifyCallback do nothing.
 */
class AppUtils : n_2, RequestInterceptor {
    override fun a() {}

    override fun launchRequest(activity: Activity, list: ArrayList<*>, callback: RequestCallback?) {
        RequestLauncher.launch(activity, callback, this, list)
    }

    override fun dispatchResult(activity: Activity, list: ArrayList<*>, results: ArrayList<*>, all: Boolean, callback: RequestCallback?) {
        ResultDispatcher.dispatch(results, all, callback)
    }

    override fun notifyCallback(activity: Activity, list: ArrayList<*>, results: ArrayList<*>, all: Boolean, callback: RequestCallback?) {
        callback?.onResult(results, all)
    }

    companion object {
        /**
         * Holds the single Toast reused by showToast. It is created on the first call with
         * non-empty text, and after that only its text is replaced.
         */
        @JvmField
        var lastToast: Toast? = null

        @JvmStatic
        fun createDeviceUuid(): String? {
            var cloudUUID: String? = null
            if (TextChecks.isEmpty(null)) {
                cloudUUID = CoroutineLaunchers.getSystemProperty("ro.aliyun.clouduuid")
                if (TextUtils.isEmpty(cloudUUID)) {
                    cloudUUID = CoroutineLaunchers.getSystemProperty("ro.sys.aliyun.clouduuid")
                }
                if (TextUtils.isEmpty(cloudUUID)) {
                    cloudUUID = run {
                        try {
                            return@run Class.forName("com.yunos.baseservice.clouduuid.CloudUUID").getMethod("getCloudUUID").invoke(null) as String?
                        } catch (exception: Exception) {
                            ""
                        }
                    }
                }
            }

            // No cloud id available: build one from the time and random values.
            if (TextChecks.isEmpty(cloudUUID)) {
                // Byte layout: bytes 0–3 hold seconds since the epoch truncated to Int, bytes 4–7
                // the low 32 bits of nanoTime, and bytes 8–11 and 12–15 two separate random ints.
                // Each value goes through ToastUtils.intToBytes before the 16 bytes are encoded.
                val t = (System.currentTimeMillis() / 1000L).toInt()
                val t2 = System.nanoTime().toInt()
                val nextInt = Random().nextInt()
                val nextInt2 = Random().nextInt()
                val intToByteArray = ToastUtils.intToBytes(t)
                val intToByteArray2 = ToastUtils.intToBytes(t2)
                val intToByteArray3 = ToastUtils.intToBytes(nextInt)
                val intToByteArray4 = ToastUtils.intToBytes(nextInt2)
                val byteArray = ByteArray(16)
                System.arraycopy(intToByteArray, 0, byteArray, 0, 4)
                System.arraycopy(intToByteArray2, 0, byteArray, 4, 4)
                System.arraycopy(intToByteArray3, 0, byteArray, 8, 4)
                System.arraycopy(intToByteArray4, 0, byteArray, 12, 4)
                cloudUUID = ByteEncoder.encode(byteArray)
            }
            return cloudUUID
        }

        @JvmStatic
        fun flowToChannel(flow: f<*>): t0_2<*> {
            val defaultCapacity = ChannelConfig.Defaults.capacity

            // i is the default capacity less one, never below 0: a default of 64 gives 63, and a
            // default of 0 or 1 gives 0. For a BufferedFlow with an upstream, a capacity of -2
            // resolves to i under SUSPEND and to 0 under any other policy, while a positive
            // capacity such as 10 is kept.
            val i = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
            return if (flow is BufferedFlow<*>) {
                val channelFlow = flow as BufferedFlow<*>
                val context = channelFlow.upstreamOrNull()
                if (context != null) {
                    val onBufferOverflow = channelFlow.onBufferOverflow
                    val maxOf = channelFlow.capacity
                    // An explicit capacity is kept; otherwise 0 unless the flow suspends on overflow.
                    val capacity = when {
                        maxOf != -3 && maxOf != -2 && maxOf != 0 -> maxOf
                        onBufferOverflow != OverflowPolicy.SUSPEND || maxOf == 0 -> 0
                        else -> i
                    }
                    val emitContext = channelFlow.context
                    t0_2(capacity, emitContext, onBufferOverflow, context)
                } else {
                    // A BufferedFlow without an upstream is wrapped whole, like any other flow,
                    // with capacity i, an empty context and SUSPEND.
                    t0_2(i, EmptyContext, OverflowPolicy.SUSPEND, flow)
                }
            } else {
                t0_2(i, EmptyContext, OverflowPolicy.SUSPEND, flow)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: FileOutputStream) {
            // Copies in 8192-byte chunks until read returns -1; a read of 0 writes nothing and
            // loops again. Neither stream is closed or flushed here, so the caller owns both.
            val buffer = ByteArray(8192)
            while (true) {
                val length = input.read(buffer)
                if (length >= 0) {
                    output.write(buffer, 0, length)
                } else {
                    return
                }
            }
        }

        @JvmStatic
        fun testBit(value: Byte, bit: Int): Boolean = BitSet.valueOf(byteArrayOf(value)).get(bit)

        @JvmStatic
        fun runWithContext(
            context: CoroutineContext,
            receiver: Any?,
            threadState: Any?,
            block: TwoArgFunction<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // The value from the first x_2 call is passed to the second in finally, so that call
            // runs even when block throws. block receives the continuation wrapped with context.
            val previous = x_2.c(context, threadState)
            return try {
                block.invoke(receiver, ContextContinuation(continuation, context))
            } finally {
                x_2.a(context, previous)
            }
        }

        @JvmStatic
        fun mergeJson(first: JSONObject?, second: JSONObject?): JSONObject {
            // Keys of second are copied after those of first, so on a duplicate key second wins.
            // Null inputs are skipped, so two nulls give an empty object. A JSONException stops
            // copying and returns what was merged so far.
            val merged = JSONObject()
            try {
                for (source in arrayOf(first, second)) {
                    if (source != null) {
                        val keys = source.keys()
                        while (keys.hasNext()) {
                            val next = keys.next() as String
                            merged.put(next, source.get(next))
                        }
                    }
                }
            } catch (e: JSONException) {
                CoroutineLaunchers.logError(e)
            }
            return merged
        }

        @JvmStatic
        fun addSuppressedException(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects a throwable suppressing itself, so the same instance
            // is skipped.
            if (e !== exception) {
                PlatformSupport.implementation.addSuppressed(e, exception)
            }
        }

        @JvmStatic
        fun makeInitializedObjectArray(capacity: Int): Array<Any?> {
            // A negative size throws IllegalArgumentException; zero returns an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun showToast(context: Context?, text: String?) {
            // Null or empty text shows nothing. Otherwise the shared Toast gets the new text, or
            // is created with duration 0 (Toast.LENGTH_SHORT) on first use; context is read only
            // at that creation.
            if (!TextUtils.isEmpty(text)) {
                lastToast?.setText(text) ?: run {
                    lastToast = Toast.makeText(context, text, 0)
                }
                lastToast!!.show()
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putOrRemoveBoolean(jsonObject: JSONObject, key: String?, value: Boolean?) {
            // A null value removes the key rather than storing a JSON null.
            if (value == null) {
                jsonObject.remove(key)
            } else {
                jsonObject.put(key, value)
            }
        }

        @JvmStatic
        fun decrypt3des(key: String?, ivText: String?, data: ByteArray?): ByteArray? = try {
            val secretKeySpec = SecretKeySpec(key!!.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(CipherSupport.ivBytes(cipher, ivText))
            )
            cipher.doFinal(data)
        } catch (exception: Exception) {
            null
        }

        @JvmStatic
        fun encrypt3des(key: String?, ivText: String?, data: ByteArray?): ByteArray? = try {
            val secretKeySpec = SecretKeySpec(key!!.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(CipherSupport.ivBytes(cipher, ivText))
            )
            cipher.doFinal(data)
        } catch (exception: Exception) {
            null
        }

        @JvmStatic
        fun launchCollector(
            scope: CoroutineScope,
            context: CoroutineContext,
            flow: f<*>,
            started: j0,
            state: u0_2,
            initial: Any?
        ): Job {
            // The start mode is 1 when state equals u0_2.a_2.a and 4 otherwise. The block receives
            // state, flow, started and initial, and the job is built on the scope's combined
            // context before being started with that mode.
            val startMode = if (state == u0_2.a_2.a) 1 else 4
            val block = c0_2(state, flow, started, initial, null)
            val newContext = ScopeContexts.newContext(scope, context)
            val job: Job = if (startMode == 2) LazyJob(newContext, block) else Job(newContext, true)
            job.start(startMode, job, block)
            return job
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // fromIndex is inclusive and toIndex exclusive; when fromIndex >= toIndex nothing
            // changes.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun requireSegment(value: Any?): t_2? {
            // Throws only when value is the very object held in b.a. Any other value, including
            // null, is cast to t_2 and returned.
            if (value === com.qmuiteam.qmui.arch.effect.b.a) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as t_2?
        }

        @JvmStatic
        fun highNibble(value: Byte): Short = (value.toInt() shr 4 and 0xF).toShort()

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()
    }
}
