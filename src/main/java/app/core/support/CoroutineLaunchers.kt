/*
 * Gathers process-wide static helpers in one object. The coroutine builders take the same steps as
 * kotlinx launch, async, runBlocking, withContext, coroutineScope and Channel(), but they call the
 * library's internal classes directly, so visibility checks are suppressed. The rest covers
 * parsing of semicolon-separated key={value} strings, Android logging, system-property lookups,
 * hashing, compression and resource access. The helpers share no state except the JvmField flags.
 * logEnabled gates every call that reaches log, and logInfo, logWarn, logErrorMessage and
 * logDebugForClass each pass a fixed level into log. getOpenId must be called after SDK
 * initialization and off the main thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.core.support

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.callback.ErrorReporter
import app.common.CommonUtils
import app.core.util.ToastUtils
import app.openid.OpenIdClient
import app.pay.PayResult
import app.config.ResultUtils
import app.scan.ScanJob
import app.sdk.SdkVersion
import app.sqlite.FeatureFlags
import app.storage.AppContext
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.locks.LockSupport
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.BlockingCoroutine
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DeferredCoroutine
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyDeferredCoroutine
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.unboxState
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import s5.l_2

/**
 * As an object, its JvmField flags are single static fields shared by every caller in the process.
 */
object CoroutineLaunchers : l_2 {
    @JvmField
    var sdkVersion: Int = 0
    @JvmField
    var getSystemPropertyMethod: Method? = null
    /**
     * Gates log and logThrowable: while false, both return false without writing anything.
     */
    @JvmField
    var logEnabled: Boolean = false
    @JvmField
    var logLevel: Int = 0
    @JvmField
    var dispatcher: Any? = null

    @JvmStatic
    fun isVersionUnsupported(c: ScanJob, context: Context): Boolean {
        // True only when the SDK version lies inside the job's inclusive range and the job's
        // condition fails; e.g. a range of 21..30, version 28 and a condition returning false
        // gives true.
        val currentVersion = SdkVersion.version
        return c.minVersion <= currentVersion && currentVersion <= c.maxVersion && !c.condition.invoke(context)
    }

    @JvmStatic
    fun startCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Merges the scope's context with the extra context, in the same way launch does.
        val newContext = scope.newCoroutineContext(context)
        // A LAZY job keeps the block and does nothing until it is started or joined; any other
        // mode creates an active job that start dispatches at once.
        val job = if (start == CoroutineStart.LAZY) {
            LazyStandaloneCoroutine(newContext, block)
        } else {
            StandaloneCoroutine(newContext, true)
        }
        job.start(start, job, block)
        return job
    }

    @JvmStatic
    fun <T> runBlockingInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        val currentThread = Thread.currentThread()
        val contextInterceptor = context[ContinuationInterceptor]
        val eventLoop: EventLoop?
        val newContext: CoroutineContext
        // With no dispatcher, the thread-local event loop is added to the context, so the
        // coroutine's work runs on this calling thread inside the loop below.
        if (contextInterceptor == null) {                   // create or use private event loop if no dispatcher is specified
            eventLoop = ThreadLocalEventLoop.eventLoop
            newContext = GlobalScope.newCoroutineContext(context + eventLoop)
        } else {
            // A caller-supplied dispatcher runs the coroutine elsewhere, and the current event
            // loop, if any, only serves its own pending events while this thread waits.
            eventLoop = ThreadLocalEventLoop.currentOrNull()
            newContext = GlobalScope.newCoroutineContext(context)
        }
        val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
        // Registers this blocking use with the loop; the finally block releases it even when the
        // wait ends by interrupt or exception.
        eventLoop?.incrementUseCount(false)
        try {
            while (true) {
                // An interrupt cancels the coroutine with the same InterruptedException that is
                // then thrown to the caller.
                if (Thread.interrupted()) {
                    val ie = InterruptedException()
                    coroutine.cancelCoroutine(ie)
                    throw ie
                }
                // processNextEvent returns how long the thread may park before the next event;
                // with no loop the thread parks until the coroutine's completion unparks it.
                val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                if (coroutine.state !is Incomplete) break
                LockSupport.parkNanos(coroutine, parkNanos)
            }
        } finally {
            eventLoop?.decrementUseCount(false)
        }
        // A failed coroutine rethrows its original cause here; otherwise the boxed result is
        // returned.
        val state = coroutine.state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        @Suppress("UNCHECKED_CAST")
        return state as T
    }

    @JvmStatic
    fun getLongProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        var value: String? = null
        try {
            // A SecurityException counts as an absent property, so the default is used.
            value = System.getProperty(propertyName)
        } catch (exception: SecurityException) {
        }
        if (value == null) return defaultValue
        val longOrNull = value.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
        // Range checks are inclusive; a non-numeric or out-of-range value throws rather than
        // falling back to the default.
        if (!(minValue <= longOrNull && longOrNull <= maxValue)) {
            throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$longOrNull'")
        }
        return longOrNull
    }

    @JvmStatic
    fun <T> withContextCompat(
        context: CoroutineContext, block: suspend CoroutineScope.() -> T, cont: Continuation<T>
    ): Any? {
        val oldContext = cont.context
        val newContext = oldContext.newCoroutineContext(context)
        // Throws at once if the merged context's job is already cancelled.
        newContext.ensureActive()
        // Fast path -- the new context is the same as the old one
        if (newContext === oldContext) {
            val coroutine = ScopeCoroutine(newContext, cont)
            // Returns either the block's result or the suspension marker; the caller's
            // continuation is resumed later in the second case.
            return coroutine.startUndispatchedOrReturn(coroutine, block)
        }
        // Fast path #2 -- the new dispatcher is the same as the old one
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine(newContext, cont)
            val oldValue = updateThreadContext(newContext, null)
            try {
                return coroutine.startUndispatchedOrReturn(coroutine, block)
            } finally {
                restoreThreadContext(newContext, oldValue)
            }
        }
        // Different dispatcher: the block is dispatched onto it, and getResult returns the
        // suspension marker until the block finishes there.
        val coroutine = DispatchedCoroutine(newContext, cont)
        try {
            block.createCoroutineUnintercepted(coroutine, coroutine).intercepted()
                .resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // If dispatching itself throws, the coroutine is completed with the error before it is
            // rethrown.
            coroutine.resumeWith(Result.failure(e))
            throw e
        }
        return coroutine.getResult()
    }

    @JvmStatic
    fun <E> createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Channel<E> =
        when (capacity) {
            // RENDEZVOUS with a dropping policy becomes a one-slot buffer, since a rendezvous
            // channel cannot drop.
            Channel.RENDEZVOUS -> if (onBufferOverflow == BufferOverflow.SUSPEND)
                RendezvousChannel<E>(null) else ArrayChannel<E>(1, onBufferOverflow, null)
            Channel.CONFLATED -> {
                // CONFLATED already drops the oldest element, so any policy other than SUSPEND is
                // rejected with IllegalArgumentException.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedChannel<E>(null)
            }
            Channel.UNLIMITED -> LinkedListChannel<E>(null)
            // BUFFERED uses the library default size only when senders suspend; with a drop policy
            // it shrinks to one slot.
            Channel.BUFFERED -> ArrayChannel<E>(
                if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
                onBufferOverflow,
                null
            )
            else -> if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                // For example, (1, DROP_OLDEST) gives a conflated channel and (5, DROP_LATEST)
                // gives a five-slot array channel.
                ConflatedChannel<E>(null) else ArrayChannel<E>(capacity, onBufferOverflow, null)
        }

    /**
     * Adds a fresh Job when the context has none, so that cancelScope and isScopeActive have a job
     * to act on.
     */
    @JvmStatic
    fun createCoroutineScope(context: CoroutineContext) = ContextScope(
        if (context[Job] != null) context else context + Job()
    )

    @JvmStatic
    fun parseKeyValueMap(s: String?): HashMap<String, String> {
        // For example, "a={1};b={x}" gives {a=1, b=x}: each key is the text before "={" and each
        // value runs to the last "}" of its piece. A piece without "={", or null input, throws.
        val list = Pattern.compile(";").split(s)
        val map = HashMap<String, String>()
        for (k in list) {
            val key = k.substring(0, k.indexOf("={"))
            val prefix = key + "={"
            val indexOf = k.indexOf(prefix)
            map[key] = k.substring(prefix.length + indexOf, k.lastIndexOf("}"))
        }
        return map
    }

    @JvmStatic
    fun parseAlipayResult(alipayResult: PayResult, s: String?): HashMap<String, String> {
        // Fills defaults derived from status 6001 first; they survive only when parsing throws,
        // because a successful parse replaces the whole map.
        val status = ResultUtils.statusOf(6001)
        var map = HashMap<String, String>()
        map["resultStatus"] = ResultUtils.codeOf(status).toString()
        map["memo"] = ResultUtils.memoOf(status)
        map["result"] = ""
        try {
            map = parseKeyValueMap(s)
        } catch (th: Throwable) {
            ErrorReporter.report(alipayResult, "biz", "FormatResultEx", th)
        }
        return map
    }

    @JvmStatic
    fun log(i: Int, str: String?, vararg objArr: Any?): Boolean {
        var message = str

        // Returns whether anything was written: false when logging is off or the level is not 0,
        // 1, 2, 3 or 5.
        if (!logEnabled) return false
        if (message != null) {
            // The message is formatted only when arguments are given, so a bare message containing
            // % is printed as it is.
            if (objArr.isNotEmpty()) {
                message = String.format(Locale.US, message, *objArr)
            }
        } else {
            message = "null"
        }
        return when (i) {
            0 -> {
                Log.i("CrashReport", message)
                true
            }
            1 -> {
                Log.d("CrashReport", message)
                true
            }
            2 -> {
                Log.w("CrashReport", message)
                true
            }
            3 -> {
                Log.e("CrashReport", message)
                true
            }
            5 -> {
                Log.i("CrashReportInfo", message)
                true
            }
            else -> false
        }
    }

    @JvmStatic
    fun logFine(task: Task, queue: TaskQueue, message: String) {
        val logger = TaskRunner.logger
        // Left-aligns the message in 22 columns so the task names line up; "scheduled" becomes
        // "scheduled" plus 13 spaces.
        val padded = String.format("%-22s", message)
        logger.fine(queue.name + " " + padded + ": " + task.name)
    }

    @JvmStatic
    fun <T> startLazyCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        val newContext = scope.newCoroutineContext(context)
        // Returns a Deferred; under LAZY the block runs only once it is started or awaited.
        val coroutine = if (start == CoroutineStart.LAZY) {
            LazyDeferredCoroutine(newContext, block)
        } else {
            DeferredCoroutine<T>(newContext, true)
        }
        coroutine.start(start, coroutine, block)
        return coroutine
    }

    @JvmStatic
    fun getOpenId(context: Context): String {
        if (!ToastUtils.isSdkInitialized) {
            throw RuntimeException("SDK Need Init First!")
        }
        val client = OpenIdClient.Holder.INSTANCE
        val applicationContext = context.applicationContext
        var value = ""
        // Locking on the shared client serializes callers, so at most one bind or read runs at a
        // time.
        synchronized(client) {
            // The wait below can block for up to 3 seconds, so main-thread calls fail with
            // IllegalStateException.
            check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot run on MainThread" }
            if (client.service == null) {
                val intent = Intent()
                intent.component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
                intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
                // Flag 1 is Context.BIND_AUTO_CREATE. The wait ends early only if another thread
                // notifies client.lock; otherwise it times out after 3000 ms.
                if (applicationContext.bindService(intent, client.connection, 1)) {
                    synchronized(client.lock) {
                        try {
                            (client.lock as Object).wait(3000L)
                        } catch (interruptedException: InterruptedException) {
                            interruptedException.printStackTrace()
                        }
                    }
                }
                // A timed-out bind or a RemoteException leaves the result as an empty string.
                if (client.service != null) {
                    try {
                        value = client.readId(applicationContext)
                    } catch (remoteException: RemoteException) {
                        remoteException.printStackTrace()
                    }
                }
            } else {
                try {
                    value = client.readId(applicationContext)
                } catch (remoteException: RemoteException) {
                    remoteException.printStackTrace()
                }
            }
        }
        return value
    }

    @JvmStatic
    fun checkArgument(z: Boolean) {
        // Throws with no message; checkState formats its message only on failure.
        if (!z) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(z: Boolean, s: String, vararg objArr: Any?) {
        if (!z) throw IllegalStateException(String.format(s, *objArr))
    }

    @JvmStatic
    fun closeWithSuppressed(
        closeable: Closeable?,
        thCloseWithSuppressed: Throwable?
    ): Unit {
        closeable.run {
            // A null closeable is ignored. Without a prior throwable, close errors propagate; with
            // one, they are attached to it as suppressed.
            if (closeable == null) return@run
            if (thCloseWithSuppressed == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (th2: Throwable) {
                    thCloseWithSuppressed.addSuppressed(th2)
                }
            }
        }
    }

    @JvmStatic
    fun <R> withCurrentContext(
        block: suspend CoroutineScope.() -> R,
        cont: Continuation<R>
    ): Any? {
        // Runs the block undispatched in a scope tied to the caller's continuation and returns its
        // result or the suspension marker.
        val coroutine = ScopeCoroutine(cont.context, cont)
        return coroutine.startUndispatchedOrReturn(coroutine, block)
    }

    @JvmStatic
    fun formatTag(str1: String?, str2: String?) {
        logTagged(str1, str2)
    }

    @JvmStatic
    fun logTagged(str1: String?, str2: String?): String {
        val tag = str2 ?: ""
        // Both branches give the same shape; for example ("Net", null) gives "[Net][]", and a null
        // first part prints as "null".
        return if (!FeatureFlags.getInstance().isEnabled(null)) {
            ("[" + str1) + "][" + tag + "]"
        } else {
            String.format("[%s][%s]", str1, tag)
        }
    }

    @JvmStatic
    fun dpToPx(f1: Float): Int {
        val displayMetrics = AppContext.getContext().resources.displayMetrics
        // Rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (f1 * displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun sha1Hex(str: String?): String? {
        return try {
            // Blank input and any exception give null; otherwise the result is 40 lowercase hex
            // characters, one pair per digest byte.
            if (isBlank(str)) {
                return null
            }
            val instance = MessageDigest.getInstance("SHA-1")
            instance.update(str!!.toByteArray(charset("UTF-8")))
            val digest = instance.digest()
            val builder = StringBuilder()
            for (b in digest) {
                builder.append(String.format("%02x", b))
            }
            builder.toString()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * 记录消息日志：警告级别
     */
    @JvmStatic
    fun logWarn(s: String?, vararg objArr: Any?) {
        // Level 2 maps to Log.w in log.
        log(2, s, *objArr)
    }

    // Prefixes the gzip payload with the string length as a little-endian int.
    @JvmStatic
    fun gzipBase64(str: String?): String {
        try {
            // For "abc" the prefix bytes are 03 00 00 00; the count is in chars, not in UTF-8
            // bytes.
            val array: ByteArray =
                ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(str!!.length)
                    .array()

            val byteArrayOutputStream = ByteArrayOutputStream(str.length)

            val gZIPOutputStream: OutputStream = GZIPOutputStream(byteArrayOutputStream)
            gZIPOutputStream.write(str.toByteArray(charset("UTF-8")))

            // The gzip stream must be closed before the buffer is read, so its remaining data and
            // trailer are flushed.
            gZIPOutputStream.close()
            byteArrayOutputStream.close()
            val bArr = ByteArray(byteArrayOutputStream.toByteArray().size + 4)
            System.arraycopy(array, 0, bArr, 0, 4)
            System.arraycopy(
                byteArrayOutputStream.toByteArray(),
                0,
                bArr,
                4,
                byteArrayOutputStream.toByteArray().size
            )
            // Flag 8 is Base64.URL_SAFE; without NO_WRAP, long output contains line breaks. A null
            // input or any other exception returns an empty string.
            return Base64.encodeToString(bArr, 8)
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        val stringBuilder = StringBuilder()
        // Picks µs, ms or s by magnitude and rounds half away from zero through truncating
        // division: 1,500,000 gives (1,500,000 + 500,000) / 1,000,000 = 2 ms, and -2,000,000 gives
        // -2 ms.
        if (duration > -999500000) {
            if (duration > -999500) {
                if (duration <= 0) {
                    stringBuilder.append((duration - 500) / 1000).append(" \u00b5s")
                } else if (duration >= 999500) {
                    if (duration < 999500000) {
                        stringBuilder.append((duration + 500000) / 1000000).append(" ms")
                    } else {
                        stringBuilder.append((duration + 500000000) / 1000000000).append(" s ")
                    }
                } else {
                    stringBuilder.append((duration + 500) / 1000).append(" \u00b5s")
                }
            } else {
                stringBuilder.append((duration - 500000) / 1000000).append(" ms")
            }
        } else {
            stringBuilder.append((duration - 500000000) / 1000000000).append(" s ")
        }
        val valueString = stringBuilder.toString()
        // Pads to six characters, so 2 ms becomes "  2 ms". The seconds unit carries a trailing
        // space.
        return String.format("%6s", valueString)
    }

    @JvmStatic
    fun getDimensionFloat(i: Int): Float =
        AppContext.getApplication().resources.getDimension(i)

    @JvmStatic
    fun acquireCancellableContinuation(delegate: Continuation<Any?>): CancellableContinuationImpl<Any?> =
        if (delegate !is DispatchedContinuation)
            CancellableContinuationImpl(delegate, 1)
        else {
            // A dispatched delegate reuses its claimed continuation when the reset succeeds;
            // otherwise it gets a new one in reusable mode 2.
            delegate.claimReusableCancellableContinuation().run {
                this?.let {
                    if (it.resetStateReusable()) it else null
                }
            }.run {
                this ?: CancellableContinuationImpl(delegate, 2)
            }
        }

    @JvmStatic
    fun getColorInt(i: Int): Int =
        AppContext.getApplication().resources.getColor(i)

    @JvmStatic
    fun getString(stringId: Int): String =
        AppContext.getContext().resources.getString(stringId)

    @JvmStatic
    fun isScopeActive(scope: CoroutineScope): Boolean =
        scope.coroutineContext[Job]?.isActive ?: true

    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean =
        uri != null && "content" == uri.scheme && "media" == uri.authority

    @JvmStatic
    fun median(list: ArrayList<Int>): Int {
        // An even count averages the two middle values with integer division: [5,1,3,2] sorts to
        // [1,2,3,5] and gives (2+3)/2 = 2. An empty list throws IndexOutOfBoundsException.
        val sorted = list.sorted()
        val result: Int
        if (sorted.size % 2 == 0) {
            val upper = sorted[sorted.size / 2]
            result = (sorted[(sorted.size - 1) / 2] + upper) / 2
        } else {
            result = sorted[sorted.size / 2]
        }
        return result
    }

    @JvmStatic
    fun postDelayedOnMain(delay: Long, runnable: Runnable) {
        // A new Handler is created on each call; the runnable runs on the main thread after the
        // given number of milliseconds.
        Handler(AppContext.getContext().mainLooper).postDelayed(runnable, delay)
    }

    @JvmStatic
    fun getIntProperty(
        propertyName: String,
        defaultValue: Int,
        minValue: Int = 1,
        maxValue: Int = Int.MAX_VALUE
    ): Int =
        getLongProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

    @JvmStatic
    fun getSystemPropertyValue(s: String?): String? {
        var value: String? = ""
        try {
            // Calls the hidden SystemProperties.get through reflection; any failure leaves the
            // empty-string default.
            val cls = Class.forName("android.os.SystemProperties")
            value = cls.getMethod("get", String::class.java, String::class.java)
                .invoke(cls, s, "") as String?
        } catch (e: Exception) {
        }
        return value
    }

    @JvmStatic
    fun getBracedValue(extra: String?, key: String?): String? {
        try {
            // Matches the key at the start or right after ";" and captures the text up to the next
            // "}"; with "a={1};b={2}" and key "b" the result is "2". A miss, or an exception such
            // as one from null input, returns "?".
            val pattern = Pattern.compile("(^|" + ';'.toString() + ")" + key + "=\\{([^}]*?)\\}")
            val matcher = pattern.matcher(extra)
            if (matcher.find()) {
                return matcher.group(2)
            }
        } catch (e: Throwable) {
            renderStackTrace(e)
        }
        return "?"
    }

    @JvmStatic
    fun getOrEmpty(key: String, map: Map<String, String>?): String {
        var value: String
        map.run {
            if (map == null) {
                value = ""
            } else {
                // Both a null map and a missing key give an empty string.
                value = map.get(key) ?: ""
            }
        }
        return value
    }

    @JvmStatic
    fun setVisibilitySafe(group: ViewGroup?, visibility: Int) {
        // Only VISIBLE, GONE and INVISIBLE are applied, and only when they differ from the current
        // value.
        if (group != null && group.visibility != visibility && (visibility == View.VISIBLE
                    || visibility == View.GONE
                    || visibility == View.INVISIBLE)
        ) {
            group.visibility = visibility
        }
    }

    /**
     * 记录Debug日志，记录流程信息，调整格式为：[类名] + msg
     */
    @JvmStatic
    fun logDebugForClass(cls: Class<*>, msg: String?, vararg args: Any?) {
        // The class name is added first and the message is then formatted in log; "n=%d" with
        // argument 3 for class Foo gives "[Foo] n=3".
        log(1, String.format(Locale.US, "[%s] %s", cls.simpleName, msg), *args)
    }

    // Renders the stack trace to a string; the text is not kept.
    @JvmStatic
    fun renderStackTrace(th: Throwable) {
        try {
            val writer = StringWriter()
            th.printStackTrace(PrintWriter(writer))
            writer.toString()
        } catch (th2: Throwable) {
        }
    }

    @JvmStatic
    fun logThrowable(i: Int, th: Throwable): Boolean {
        // Checked before the stack trace is turned into text, so nothing is built while logging is
        // off.
        if (!logEnabled) return false
        return log(i, CommonUtils.getStackTraceString(th))
    }

    @JvmStatic
    fun isBlank(str: String?): Boolean {
        // Null, empty and all-whitespace strings count as blank.
        if (str != null) {
            val length = str.length
            if (length != 0) {
                for (i in 0 until length) {
                    if (!Character.isWhitespace(str[i])) {
                        return false
                    }
                }
            }
        }
        return true
    }

    @JvmStatic
    fun equalsNullable(first: String?, second: String?) =
        if (first == null) second == null else first == second

    @JvmStatic
    fun logError(th: Throwable): Boolean = logThrowable(3, th)

    @JvmStatic
    fun logErrorMessage(a: String?, vararg args: Any?) {
        log(3, a, *args)
    }

    @JvmStatic
    fun isNotBlank(str: String?): Boolean = !isBlank(str)

    @JvmStatic
    fun logWarnThrowable(th: Throwable): Boolean =
        logThrowable(2, th)

    @JvmStatic
    fun getExternalSdkData(s: String?): String? {
        var result: String? = null
        try {
            // Each piece splits at its first "=" and both sides are trimmed. The value loses its
            // first and last characters, so "externalSdkData={xyz}" gives "xyz". A later match
            // overrides an earlier one.
            val parts = Pattern.compile(";").split(s)
            for (part in parts) {
                val pair = part.split("=", limit = 2)
                if (pair.size == 2) {
                    val key = pair[0].trim()
                    val value = pair[1].trim()
                    if (TextUtils.equals(key, "externalSdkData")) {
                        result = value.substring(1, value.length - 1)
                    }
                }
            }
        } catch (e: Throwable) {
            renderStackTrace(e)
        }
        return result
    }

    /**
     * 记录消息日志：信息级别
     */
    @JvmStatic
    fun logInfo(s: String?, vararg objArr: Any?) {
        log(0, s, *objArr)
    }

    @JvmStatic
    fun cancelScope(scope: CoroutineScope) {
        // Throws IllegalStateException for scopes without a Job; createCoroutineScope guarantees
        // one.
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(null)
    }

    /**
     * Each call returns a new empty TreeMap, so its entries are kept in key order.
     */
    override fun c(): Any = TreeMap<Any, Any>()
}
