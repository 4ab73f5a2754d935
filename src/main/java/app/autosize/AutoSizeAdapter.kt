/*
 * Before each screen adaptation, sets the global design width and height in dp from DesignSize,
 * swapping the two in landscape so the design follows the rotated screen. The after-hook does
 * nothing.
 */
package app.autosize

import android.app.Activity
import android.content.res.Configuration
import screen.DesignSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

class AutoSizeAdapter : onAdaptListener {
  override fun onAdaptBefore(
    target: Any?,
    activity: Activity?
  ) {
    if (activity == null) return
    var horDesignWidth: Int
    var horDesignHeight: Int
    val config = activity.resources.configuration
    when (config.orientation) {
      // Example: a 360 by 640 design is applied as width 640 and height 360 in landscape.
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
}
