/*
 * Picks a battery drawable from the charge level and the charging flag.
 */
package app.ads

import androidx.annotation.DrawableRes
import com.talberix.guides.R

object ColorProvider {
    /** The battery icon for [level] percent: charging, or green, orange and red as it runs low. */
    @DrawableRes
    fun getBatteryIcon(level: Int, charging: Boolean): Int = when {
        // Charging wins over any level.
        charging -> R.drawable.ic_battery_charging
        // Worked: 51 gives full, 50 gives half, 20 gives low.
        level > 50 -> R.drawable.ic_battery_full
        level > 20 -> R.drawable.ic_battery_half
        else -> R.drawable.ic_battery_low
    }
}
