/*
 * Builds slide-in and slide-out animations for a floating window, and gathers a set of unrelated
 * static helpers. Both animator overrides delegate to createSideAnimator. It measures the display,
 * picks an axis and an off-screen target from the side pattern and the window position, and
 * returns an int ValueAnimator whose update listener moves the window. The permission-settings
 * helper tries a vendor-specific screen and falls back to goToSystemAppSettings on any failure.
 * The other helpers cover text parsing, character comparison, storage state, IV generation,
 * recursive deletion and resuming a dispatched coroutine task, and they do not depend on each
 * other.
 */
package app.dock

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import anim.FloatAnimator
import app.network.NetworkWatcher
import app.storage.AppContext
import app.storage.SystemSettings
import coroutines.DispatchedTask
import coroutines.EmptyState
import coroutines.IncompleteStateBox
import coroutines.updateUndispatchedCompletion
import fs.FileSystem
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.j_2
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import logging.Logger
import okio.Path
import side.SidePattern
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.StringWriter
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.math.min

class WindowDocker : FloatAnimator, NetworkWatcher {
  override fun isEnabled() = true
  /**
   * Exit passes isBalance true, so it runs from the window's current position out to the chosen
   * edge.
   */
  override fun createExitAnimator(
    view: View,
    params: WindowManager.LayoutParams,
    windowManager: WindowManager,
    sidePattern: SidePattern
  ): ValueAnimator = createSideAnimator(view, params, windowManager, sidePattern, true)

  /**
   * Enter runs the same range backwards, from the off-screen edge back to the current position.
   */
  override fun createEnterAnimator(
    view: View,
    params: WindowManager.LayoutParams,
    windowManager: WindowManager,
    sidePattern: SidePattern
  ): ValueAnimator = createSideAnimator(view, params, windowManager, sidePattern, false)

  override fun shutdown() = Unit

  companion object {
    /**
     * The distances to each screen edge decide the target. Example: display right 1080, params.x
     * 100 and view.right 200 give parentSpaceRight 780 and minHorizontalSpace 100. Since 100 <
     * 780, the horizontal target is -200, past the left edge; otherwise it would be point.right.
     */
    @JvmStatic
    fun createSideAnimator(
      view: View,
      params: WindowManager.LayoutParams,
      windowManager: WindowManager,
      sidePattern: SidePattern,
      isBalance: Boolean
    ): ValueAnimator {
      val display =
        windowManager.defaultDisplay
      val point = Rect()
      display.getRectSize(point)
      val parentSpaceRight = point.right - (params.x + view.right)
      val parentSpaceBottom = point.bottom - (params.y + view.bottom)
      val minHorizontalSpace = min(params.x, parentSpaceRight)
      val minVerticalSpace = min(params.y, parentSpaceBottom)

      // The bottom target is the display's bottom, plus the status bar height when the view's
      // on-screen y equals params.y. If the status_bar_height dimen is not found (id 0), nothing
      // is added.
      fun getValidBottomYCoord(): Int {
        var validBottomYCoord = point.bottom
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        if (location[1] == params.y) {
          val context = view.context
          val resources = context.applicationContext.resources
          val dimenId = resources.getIdentifier("status_bar_height", "dimen", "android")
          if (dimenId > 0) validBottomYCoord += resources.getDimensionPixelSize(dimenId)
        }

        return validBottomYCoord
      }

      val animationXNotY: Boolean
      // cases are grouped by the ordinal of the side pattern
      val range =
        when (sidePattern.ordinal) {
          // Goes to the left edge when params.x is smaller than the right-hand gap, otherwise to
          // the right edge.
          0, 5, 12 -> {
            // left/right: move horizontally
            animationXNotY = true
            val startX = params.x
            val endX = if (startX < parentSpaceRight) -view.right else point.right
            startX to endX
          }
          // Always slides past the left edge.
          1, 8 -> {
            animationXNotY = true
            params.x to -view.right
          }
          // Always slides past the right edge.
          2, 9 -> {
            animationXNotY = true
            params.x to point.right
          }
          // Always slides past the top edge.
          3, 10 -> {
            animationXNotY = false
            params.y to -view.bottom
          }
          // Always slides past the bottom edge, with the status bar adjustment.
          4, 11 -> {
            animationXNotY = false
            params.y to getValidBottomYCoord()
          }
          // Goes vertically toward whichever of top and bottom is nearer.
          6, 13 -> {
            animationXNotY = false
            val startR = params.y
            val endR = if (startR < parentSpaceBottom) -view.bottom else getValidBottomYCoord()
            startR to endR
          }
          else -> {
            if (minHorizontalSpace <= minVerticalSpace) {
              animationXNotY = true
              val startX = params.x
              val endX = if (startX < parentSpaceRight) -view.right else point.right
              startX to endX
            } else {
              animationXNotY = false
              val startR = params.y
              val endR = if (startR < parentSpaceBottom) -view.bottom else getValidBottomYCoord()
              startR to endR
            }
          }
        }

      val from = range.first
      val to = range.second
      // The listener gets the off-screen end first, then the current position, then the axis flag,
      // whatever the value of isBalance.
      val triple = Triple(to, from, animationXNotY)

      // isBalance true animates from the current position to off-screen, and false reverses it.
      // The animator passes itself to the listener.
      return ValueAnimator.ofInt(
        if (isBalance) {
          from
        } else {
          to
        },
        if (isBalance) {
          to
        } else {
          from
        }
      ).apply {
        addUpdateListener(
          SideAnimatorListener(
            triple,
            params,
            windowManager,
            view,
            this
          )
        )
      }
    }

    @JvmStatic
    fun goToAppPermissionSettings() {
      Logger.log("gotoAppPermissionSetting")
      // The manufacturer is lowercased with Locale.ROOT so matching does not depend on the device
      // locale. Each known value launches that vendor's permission screen for this package. Any
      // exception while building or starting the intent falls back to the generic settings, as
      // does an unknown manufacturer.
      when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
        "huawei" -> {
          try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", AppContext.get().packageName)
            intent.component =
              ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
              )
            AppContext.get().startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            goToSystemAppSettings()
          }
        }

        "xiaomi" -> {
          try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", AppContext.get().packageName)
            intent.component =
              ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
              )
            AppContext.get().startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            goToSystemAppSettings()
          }
        }

        "oppo" -> {
          try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", AppContext.get().packageName)
            intent.component =
              ComponentName(
                "com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
              )
            AppContext.get().startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            goToSystemAppSettings()
          }
        }

        "meizu" -> {
          try {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", AppContext.get().packageName)
            AppContext.get().startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            goToSystemAppSettings()
          }
        }

        "lge" -> {
          try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", AppContext.get().packageName)
            intent.component =
              ComponentName(
                "com.android.settings",
                "com.android.settings.Settings\$AccessLockSummaryActivity"
              )
            AppContext.get().startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            goToSystemAppSettings()
          }
        }

        "sony" -> {
          try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", AppContext.get().packageName)
            intent.component =
              ComponentName(
                "com.sonymobile.cta",
                "com.sonymobile.cta.SomcCTAMainActivity"
              )
            AppContext.get().startActivity(intent)
          } catch (e: Exception) {
            e.printStackTrace()
            goToSystemAppSettings()
          }
        }

        else -> goToSystemAppSettings()
      }
    }

    @JvmStatic
    fun goToSystemAppSettings() {
      Logger.log("go2SystemAppSetting")
      SystemSettings.open(AppContext.get())
    }

    @JvmStatic
    fun assertRadix(radix: Int) {
      // Accepts 2 through 36 inclusive; any other value throws IllegalArgumentException naming the
      // value.
      require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
      }
    }

    @JvmStatic
    fun Char.digitOf(): Int {
      // Character.digit accepts any Unicode decimal digit, not only '0' to '9', and returns -1
      // otherwise; that -1 becomes an exception.
      val digit = Character.digit(this.code, 10)
      return if (digit < 0) {
        throw IllegalArgumentException("Char $this is not a decimal digit")
      } else {
        digit
      }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun BufferedReader.readAllText(): String {
      // Reads 8192 chars at a time until read returns -1, writing only the count actually read. An
      // empty reader yields an empty string.
      val buffer = StringWriter()
      val workBuffer = CharArray(8192)

      var read: Int
      while (this.read(workBuffer).also { read = it } >= 0) {
        buffer.write(workBuffer, 0, read)
      }

      return buffer.toString()
    }

    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
      // Both writable and read-only mounts count, and the storage directory must also be non-null.
      val indexOfFirst =
        when (Environment.getExternalStorageState()) {
          Environment.MEDIA_MOUNTED,
             Environment.MEDIA_MOUNTED_READ_ONLY -> true

          else -> false
        }

      return indexOfFirst &&
          Environment.getExternalStorageDirectory() != null
    }

    @JvmField
    var backgroundThread: Thread? = null

    @JvmField val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")
    @JvmField val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")
    @JvmField val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")
    @JvmField val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")
    @JvmField val SEALED = Symbol("SEALED")
    @JvmField val FALSE: EmptyState = EmptyState(false)
    @JvmField val TRUE: EmptyState = EmptyState(true)

    @JvmStatic
    fun createCipherIv(
      spec: Cipher,
      x: String?
    ): ByteArray {
      // Produces spec.blockSize bytes. Random bytes are drawn first and then replaced by the upper
      // half of ping, where each byte is a seed code point masked to 7 bits and XORed with the
      // random byte at the same offset.
      val gen = SecureRandom()
      val iv_length = spec.blockSize
      val pingLength = iv_length * 2
      val ping = ByteArray(pingLength)

      // A null or empty x falls back to the text of a random double, so seed is never empty and
      // the modulo below cannot divide by zero.
      val seed =
        when {
          TextUtils.isEmpty(x) -> {
            gen.nextDouble().toString()
          }

          else -> {
            x!!
          }
        }

      val ivArray = ByteArray(iv_length)
      gen.nextBytes(ivArray)

      run {
        // Example with block size 16: pingLength is 32, and for i from 16 to 31, ping[i] =
        // (seed.codePointAt(i % seed.length) & 127) xor ivArray[i - 16].
        var i = 1
        while (i < pingLength) {
          val j = i % seed.length
          ping[i] = seed.codePointAt(j).and(127).toByte()
          if (i >= iv_length) {
            ping[i] = (ivArray[i - iv_length].toInt() xor ping[i].toInt()).toByte()
          }
          i++
        }
      }

      // only the upper half of ping ends up in the IV
      System.arraycopy(
        ping,
        iv_length,
        ivArray,
        0,
        iv_length
      )

      return ivArray
    }

    @JvmStatic
    fun String.extractValueAfterEquals(): String? =
      Pattern.compile("=").split(this)
        .takeIf { it.size > 1 }
        ?.get(1)
        ?.let { value ->
          when {
            "\"" in value -> value.replace("\"", "")
            else -> value
          }
        }

    /**
     * Deletes the contents of [path] recursively; [path] itself is kept. Does nothing if [path]
     * does not exist.
     *
     * @throws IOException if any file or directory cannot be deleted.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun FileSystem.deleteRecursively(path: Path) {
      // A failure on one child is recorded so the loop keeps deleting its siblings, and only the
      // first such failure is rethrown afterwards. A FileNotFoundException from listing path
      // itself means there is nothing to delete.
      val exception: IOException? = try {
        val pathList = list(path)
        var first: IOException? = null
        for (pathItem in pathList) {
          try {
            // Directories are emptied first so the delete below can remove them.
            if (metadata(pathItem).isDirectory) {
              deleteRecursively(pathItem)
            }
            delete(pathItem)
          } catch (e: IOException) {
            if (first == null) {
              first = e
            }
          }
        }
        first
      } catch (_: FileNotFoundException) {
        null
      }
      if (exception != null) {
        throw exception
      }
    }

    @JvmStatic
    fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
      // Compares uppercase forms first, then the lowercase of those uppercase forms. This also
      // matches characters whose uppercase forms differ but whose lowercase forms agree.
      if (first == second) return true
      if (!ignoreCase) return false
      val upperFirst = Character.toUpperCase(first)
      val upperSecond = Character.toUpperCase(second)
      return upperFirst == upperSecond ||
          Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }

    @JvmStatic
    fun isBlankChar(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

    @JvmStatic
    fun formatBracketed(id: String?, val1: String?) = "[$id]$val1"

    @JvmStatic
    fun formatBracketedTriple(id: String?, val1: String?, val2: String?) = "[$id]_${val1}_$val2"

    @JvmStatic
    fun appendToList(list: Any?, element: j_2?): Any? =
      when (list) {
        null -> element
        is ArrayList<*> -> {
          @Suppress("UNCHECKED_CAST")
          (list as ArrayList<j_2?>).add(element)
          list
        }
        else -> {
          val arrayList = ArrayList<Any?>(4)
          arrayList.add(list)
          arrayList.add(element)
          arrayList
        }
      }

    @JvmStatic
    fun <T> DispatchedTask<T>.resumeSafely(delegate: Continuation<T>, isForm: Boolean) {
      // The state is taken once and used for both the failure check and the success value; a
      // non-null exceptional result wins.
      val state = this.takeState()
      val equalValue = this.getExceptionalResult(state)
      val r: Result<T> = when {
        equalValue != null -> Result.failure(equalValue)
        else -> Result.success(this.getSuccessfulResult(state))
      }

      when {
        // With isForm true, the delegate must be a DispatchedContinuation, or the cast throws
        // ClassCastException. Its context's thread elements are installed before the inner
        // continuation resumes and are restored in the finally block.
        isForm -> {
          @Suppress("UNCHECKED_CAST")
          val gen = delegate as DispatchedContinuation<T>
          val cont = gen.continuation
          val context = cont.context
          val oldValue = updateThreadContext(context, gen.countOrElement)
          val powerUpdateThreadContext = when (oldValue) {
            NO_THREAD_ELEMENTS -> null
            else -> updateUndispatchedCompletion(cont, context, oldValue)
          }
          try {
            gen.continuation.resumeWith(r)
          } finally {
            // When updateUndispatchedCompletion returned a completion, the old context is restored
            // only if that completion's clearThreadContext returns true.
            when (powerUpdateThreadContext) {
              null -> {
                restoreThreadContext(context, oldValue)
              }
              else -> {
                when {
                  powerUpdateThreadContext.clearThreadContext() -> {
                    restoreThreadContext(context, oldValue)
                  }
                }
              }
            }
          }
        }

        else -> {
          // Otherwise the result goes straight to the delegate without changing the thread
          // context.
          delegate.resumeWith(r)
        }
      }
    }

    @JvmStatic
    fun Any?.unwrapCause(): Any? =
      when (this) {
        is IncompleteStateBox -> {
          when (val x = this.state) {
            null -> this
            else -> x
          }
        }

        else -> this
      }
  }
}
