// Uses internal stdlib and coroutines APIs
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.common.CommonUtils
import app.config.ResultUtils
import app.crash.CrashReportConfig
import app.oaid.IdentifierProvider
import app.util.AppUtils
import app.storage.AppContext
import app.ui.util2.ToastView
import com.bumptech.glide.manager.h_2
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlin.collections.builders.ListBuilder
import kotlin.collections.builders.SetBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.ranges.IntRange
import kotlin.ranges.IntProgression
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.LinkedHashSet

open class ToastUtils : IdentifierProvider, h_2 {

    override fun a() {
    }

    /**
     * Queries the fixed provider URI and reads the identifier column from the first row only;
     * returns null when the query gives no cursor or no rows, and closes the cursor whenever one
     * was obtained.
     */
    override fun getOaid(context: Context): String? {
        val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        var cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        var oaid: String? = null
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }
        return oaid
    }

    companion object {
        /**
         * Set by initCrashReport from the resolved application context; stays null if that call
         * stopped on a null context.
         */
        @JvmField var appContext: Context? = null
        /**
         * Created lazily by getMainHandler on the main looper; post, postDelayed and
         * removeCallbacks dereference it only after that call returned non-null.
         */
        @JvmField var mainHandler: Handler? = null

        @JvmField var cachedDeviceId: String? = null
        /**
         * Guard for initCrashReport: set to true before the context check, so only the first call
         * does any work.
         */
        @JvmField var initialized = false
        @kotlin.jvm.JvmField
        var reportEnabled: Boolean = false
        @kotlin.jvm.JvmField
        var debugMode: Boolean = false

        /**
         * Runs under the companion's lock. The first call resolves the context, registers the
         * session config and then the default config with CrashReportApi, and only then
         * initialises it with the caller's appId, debug flag and callback.
         */
        @Synchronized
        @kotlin.jvm.JvmStatic
        fun initCrashReport(
            application: Application?,
            appId: String?,
            debug: Boolean,
            crashCallback: CrashCallback?
        ) {
            if (initialized) return
            initialized = true

            // A null result stops setup after logging, so neither config is registered and init is
            // skipped.
            appContext = CommonUtils.resolveContext(application)
            if (appContext == null) {
                Log.e("CrashReport", "init arg 'context' should not be null!")
                return
            }

            // Configure session and global config
            ConnectionSession.config.type = 1004
            CrashReportApi.setConfig(ConnectionSession.config)

            // Defaults are filled in and registered after the session config, so both are in place
            // before CrashReportApi.init runs.
            CrashReportConfig.defaults.apply {
                type = 1002
                version = "1.5.23"
                channel = "G10"
                CrashReportApi.setConfig(this)
            }

            // Initialize crash reporting
            CrashReportApi.init(appContext, appId, debug, crashCallback)
        }
        @kotlin.jvm.JvmStatic
        fun getMainHandler(): Handler? {
            // The main looper is checked for null so callers get null instead of a handler when
            // none exists; once created, the same handler is reused.
            if (mainHandler == null && Looper.getMainLooper() != null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            return mainHandler
        }

        @kotlin.jvm.JvmStatic
        fun removeCallbacks(r: Runnable) {
            // Like post and postDelayed, does nothing when no main handler can be created.
            if (getMainHandler() != null) mainHandler!!.removeCallbacks(r)
        }

        @kotlin.jvm.JvmStatic
        fun post(r: Runnable) {
            if (getMainHandler() != null) mainHandler!!.post(r)
        }

        @kotlin.jvm.JvmStatic
        fun postDelayed(delayMillis: Long, r: Runnable) {
            // The delay comes first and the runnable second, swapped relative to
            // Handler.postDelayed.
            if (getMainHandler() != null) mainHandler!!.postDelayed(r, delayMillis)
        }

        @kotlin.jvm.JvmStatic
        fun findHiltComponent(context: Context): Any? {
            // The application context goes through ResultUtils.unwrap before the check; anything
            // that is not a GeneratedComponentManager fails with its class named in the message.
            val application = ResultUtils.unwrap(context.getApplicationContext())
            if (application !is GeneratedComponentManager<*>) {
                throw IllegalArgumentException(
                    String.format(
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                        application.javaClass
                    )
                )
            }
            return application.generatedComponent()
        }

        @kotlin.jvm.JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> {
            // Call mapCapacity when size is known
            return when (elements.size) {
                // Zero and one element skip the hash set; the empty set and the singleton returned
                // are both immutable.
                0 -> emptySet()
                1 -> singletonSet(elements.get(0))
                else -> {
                    // Presized from the element count via ResultUtils.mapCapacity; LinkedHashSet
                    // keeps first-seen order and drops duplicates, so setOf(1, 2, 1) yields [1,
                    // 2].
                    val capacity = ResultUtils.mapCapacity(elements.size)
                    val linkedSet = LinkedHashSet<Any?>(capacity)
                    linkedSet.addAll(elements)
                    linkedSet
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList<Any?>()
            else ArrayList<Any?>(elements.asList())
        }

        @kotlin.jvm.JvmStatic
        fun listOfSingle(element: Any?): List<Any?> {
            // Returns an immutable one-element list; null is accepted as the element.
            return java.util.Collections.singletonList(element)
        }

        @kotlin.jvm.JvmStatic
        fun getRawClass(type: Type): Class<*> {
            if (type is Class<*>) {
                return type
            } else if (type is ParameterizedType) {
                return this.getRawClass(type.getRawType())
            } else {
                throw IllegalArgumentException("TODO")
            }
        }

        /**
         * Same result as arrayListOf: a fresh mutable copy of the arguments.
         */
        @kotlin.jvm.JvmStatic
        fun toArrayList(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList<Any?>()
            else ArrayList<Any?>(elements.asList())
        }

        @kotlin.jvm.JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return java.util.Collections.singleton(element)
        }

        @kotlin.jvm.JvmStatic
        fun intToBytes(value: Int): ByteArray {
            val result = ByteArray(4)
            result[3] = (value % 256).toByte()
            result[2] = ((value shr 8) % 256).toByte()
            result[1] = ((value shr 8 shr 8) % 256).toByte()
            result[0] = ((value shr 8 shr 8 shr 8) % 256).toByte()
            return result
        }

        @kotlin.jvm.JvmStatic
        fun lastIndex(list: List<Any?>): Int {
            return list.size - 1
        }

        @kotlin.jvm.JvmStatic
        fun listOfNonEmpty(vararg elements: Any?): List<Any?> {
            // The non-empty case returns a fixed-size list view backed by the vararg array, not a
            // copy.
            return if (elements.isNotEmpty()) elements.asList() else emptyList()
        }

        @kotlin.jvm.JvmStatic
        fun normalizeList(list: List<Any?>): List<Any?> {
            return when (list.size) {
                0 -> emptyList()
                1 -> listOfSingle(list[0])
                else -> list
            }
        }

        @kotlin.jvm.JvmStatic
        fun coerceInDouble(value: Double, minimum: Double, maximum: Double): Double {
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            return if (value < minimum) minimum
            else if (value > maximum) maximum
            else value
        }

        @kotlin.jvm.JvmStatic
        fun coerceInFloat(value: Float, minimum: Float, maximum: Float): Float {
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            return if (value < minimum) minimum
            else if (value > maximum) maximum
            else value
        }

        @kotlin.jvm.JvmStatic
        fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long {
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            return if (value < minimum) minimum
            else if (value > maximum) maximum
            else value
        }

        @kotlin.jvm.JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @kotlin.jvm.JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @kotlin.jvm.JvmStatic
        fun rangeUntil(start: Int, endExclusive: Int): IntRange {
            // Only Int.MIN_VALUE matches; subtracting 1 from it would wrap to Int.MAX_VALUE and
            // give a huge range, so the empty range is returned instead.
            return if (endExclusive <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else {
                IntRange(start, endExclusive - 1)
            }
        }

        @kotlin.jvm.JvmStatic
        fun withStep(progression: IntRange, step: Int): IntProgression {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val first = progression.first
            val last = progression.last
            val currentStep = progression.step
            val newStep: Int
            // An IntRange always has step 1, so this branch is the one taken here.
            if (currentStep > 0) {
                newStep = step
            } else {
                newStep = -step
            }

            return IntProgression.Companion.fromClosedRange(first, last, newStep)
        }

        @kotlin.jvm.JvmStatic
        fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
            // Example: coerceInInt(-3, 0, 10) gives 0; minimum above maximum throws before any
            // comparison.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            return if (value < minimum) minimum
            else if (value > maximum) maximum
            else value
        }

        @kotlin.jvm.JvmStatic
        fun <T : Comparable<T>> coerceInRange(value: T, range: ClosedFloatingPointRange<T>): T {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            } else {
                return if (range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value)) range.start
                else if (range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive)) range.endInclusive
                else value
            }
        }

        @kotlin.jvm.JvmStatic
        fun coerceInBoxed(value: Int, minimum: Int?, maximum: Int?): Int? {
            if (minimum != null && maximum != null) {
                if (minimum > maximum) {
                    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
                } else if (value < minimum) {
                    return minimum
                } else {
                    return if (value > maximum) maximum else value
                }
            } else if (minimum != null && value < minimum) {
                return minimum
            } else {
                return if (maximum != null && value > maximum) maximum else value
            }
        }

        @kotlin.jvm.JvmStatic
        fun markBuilt(builder: ListBuilder<*>): ListBuilder<*> {
            builder.build()
            return builder
        }

        @kotlin.jvm.JvmStatic
        fun freezeBuilder(builder: SetBuilder<*>): SetBuilder<*> {
            builder.build()
            return builder
        }

        @kotlin.jvm.JvmStatic
        fun isPrimitiveOrWrapper(c: Class<*>): Boolean {
            return c.isPrimitive() || c == String::class.java || c == java.lang.Integer::class.java || c == java.lang.Long::class.java || c == java.lang.Double::class.java || c == java.lang.Float::class.java || c == java.lang.Boolean::class.java || c == java.lang.Short::class.java || c == java.lang.Character::class.java || c == java.lang.Byte::class.java || c == java.lang.Void::class.java
        }

        @kotlin.jvm.JvmStatic
        fun checkFromToIndex(size: Int, fromIndex: Int, toIndex: Int) {
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            } else if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            } else if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @kotlin.jvm.JvmStatic
        fun binarySearch(list: List<Comparable<*>?>, element: Comparable<*>?): Int {
            // Full-list bounds always pass this check.
            checkFromToIndex(list.size, 0, list.size)
            var low = 0
            var high = list.size - 1

            while (low <= high) {
                // Infix ushr binds looser than +, so this is (low + high) ushr 1; the unsigned
                // shift keeps mid correct even if the sum overflows Int.
                val mid = low + high ushr 1
                val midVal = list.get(mid)
                val cmp = ResultUtils.compareValues(midVal, element)
                if (cmp < 0) {
                    low = mid + 1
                } else {
                    if (cmp <= 0) {
                        return mid
                    }

                    high = mid - 1
                }
            }

            return -(low + 1)
        }

        @kotlin.jvm.JvmStatic
        fun binarySearchBy(
            fromIndex: Int,
            toIndex: Int,
            list: List<Any?>,
            selector: (Any?) -> Int
        ): Int {
            checkFromToIndex(list.size, fromIndex, toIndex)
            var low = fromIndex
            var high = toIndex - 1

            while (low <= high) {
                val mid = low + high ushr 1
                val midVal = list.get(mid)
                val cmp = selector.invoke(midVal)
                if (cmp < 0) {
                    low = mid + 1
                } else {
                    if (cmp <= 0) {
                        return mid
                    }

                    high = mid - 1
                }
            }

            return -(low + 1)
        }

        @kotlin.jvm.JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var original = exception

            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, original)
                    // Returning here keeps a handled exception from also reaching the fallback.
                    return
                }
            } catch (handlerError: Throwable) {
                // A new error from the handler becomes the cause of a wrapper that carries the
                // original as suppressed; a rethrown original is passed on unwrapped so it is not
                // attached to itself.
                if (original !== handlerError) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                    AppUtils.addSuppressedException(wrapped, original)
                    original = wrapped
                }

                handleCoroutineExceptionImpl(context, original)
                return
            }

            handleCoroutineExceptionImpl(context, original)
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun appendElement(
            builder: StringBuilder,
            element: Any?,
            transform: ((Any?) -> CharSequence?)?
        ) {
            // Transform wins when given; a Char is appended as a character; other non-text values
            // use toString; CharSequence or null is appended as is, with null, including a null
            // transform result, written as the text null.
            val sequence: CharSequence?
            if (transform != null) {
                sequence = transform.invoke(element)
            } else if (element != null && element !is CharSequence) {
                if (element is Char) {
                    builder.append(element)
                    return
                }
                sequence = element.toString()
            } else {
                sequence = element as CharSequence?
            }

            builder.append(sequence)
        }

        @kotlin.jvm.JvmStatic
        fun showToast(duration: Int, text: String) {
            showToast(AppContext.get(), duration, text)
        }

        @kotlin.jvm.JvmStatic
        fun showToast(context: Context, duration: Int, text: String) {
            var toast: Toast = Toast.makeText(context, text, duration)
            ToastView.show(toast)
        }

        @kotlin.jvm.JvmStatic
        fun showToastRes(context: ContextWrapper, resId: Int, duration: Int) {
            var toast: Toast = Toast.makeText(context, resId, duration)
            ToastView.show(toast)
        }
    }
}
