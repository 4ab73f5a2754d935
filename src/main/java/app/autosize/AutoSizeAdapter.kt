package app.autosize

import android.app.Activity
import android.content.res.Configuration
import android.util.Log
import screen.DesignSize
import channels.Channel
import channels.ChannelResult
import factory.InstanceFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.d1_2
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import util.CoroutineUtils
import java.util.concurrent.ConcurrentHashMap

class AutoSizeAdapter : onAdaptListener, InstanceFactory {
  /**
   * Each call returns a new, empty map, so callers never share instances.
   */
  override fun create(): Any = ConcurrentHashMap<Any, Any>()

  override fun onAdaptBefore(
    target: Any?,
    activity: Activity?
  ) {
    // With no activity the global design size is left as it was.
    if (activity == null) return
    var horDesignWidth: Int
    var horDesignHeight: Int
    val config = activity.resources.configuration
    // Width and height swap between landscape and every other orientation. The change goes to the
    // AutoSizeConfig singleton, so it applies to every later adaptation and not only to this
    // activity.
    when (config.orientation) {
      Configuration.ORIENTATION_LANDSCAPE -> {
        horDesignWidth = DesignSize.heightInDp
        horDesignHeight = DesignSize.widthInDp

        AutoSizeConfig
          .getInstance()
          .setDesignWidthInDp(horDesignWidth)
          .setDesignHeightInDp(horDesignHeight)
      }
      else -> {
        horDesignWidth = DesignSize.widthInDp
        horDesignHeight = DesignSize.heightInDp

        AutoSizeConfig
          .getInstance()
          .setDesignWidthInDp(horDesignWidth)
          .setDesignHeightInDp(horDesignHeight)
      }
    }
  }

  override fun onAdaptAfter(
    target: Any?,
    activity: Activity?
  ) {
  }

  companion object {
    @JvmStatic
    suspend fun <T> emitAllFromChannel(
      collector: FlowCollector<T>,
      channel: Channel<T>,
      consume: Boolean
    ) {
      // this collector type fails before anything is received
      if (collector is d1_2) throw NullPointerException()
      // The failure is recorded so the finally block can cancel the channel with it. A normal
      // close leaves it null.
      var cause: Throwable? = null
      try {
        while (true) {
          val result = channel.receiveCatching().holder
          if (result is ChannelResult.Closed) {
            // A channel closed with a cause rethrows it. A channel closed without one ends the
            // loop normally.
            result.cause?.let { throw it }
            break
          }
          if (result is ChannelResult.Failed) {
            if (result is ChannelResult.Closed) {
              result.cause?.let { throw it }
            }
            throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $result")
          }
          @Suppress("UNCHECKED_CAST")
          collector.emit(result as T)
        }
      } catch (e: Throwable) {
        cause = e
        throw e
      } finally {
        // Without consume the channel is left open, and other receivers may keep reading it.
        if (consume) {
          CoroutineUtils.cancelConsumed(channel, cause)
        }
      }
    }

    @JvmStatic
    inline fun logWarning(
      tag: String,
      msg: String
    ) {
      // Every tag gets the "DOS:" prefix, so filters must match the prefixed form.
      Log.w("DOS:$tag", msg)
    }
  }
}
