/*
 * Derives presence, wear, charging and battery figures for a headset from the raw per-part fields
 * an implementation supplies. A part counts as present exactly when it reports a battery level, so
 * a null fraction means absent. Defaults cover the charge state and the override. batteryFraction,
 * which PodDevice declares, is the lower earbud level and falls back to the case's level.
 */
package t1

import app.earbud.PodDevice
import kotlin.math.roundToInt

/** Two earbuds and a case, each with its battery (0 to 1, null where not reported). */
interface EarbudDevice : PodDevice {
    /**
     * Fractions from 0 to 1; the percent getters multiply them by 100.
     */
    val leftBatteryPercent: Float?
    val rightBatteryPercent: Float?
    val caseBatteryPercent: Float?
    val isLeftCharging: Boolean
    val isRightCharging: Boolean
    val isCaseCharging: Boolean
    val isLeftPodInEar: Boolean
    val isRightPodInEar: Boolean
    val isCaseLidOpen: Boolean
    val isBothPodsInCase: Boolean
    /**
     * UNKNOWN unless an implementation overrides the getter.
     */
    val chargeState: ChargeState get() = ChargeState.UNKNOWN

    /** Set while one reported level stands for both earbuds. */
    val hasBatteryOverride: Boolean get() = false
    val batteryOverridePercent: Float? get() = null

    fun hasLeftBattery(): Boolean = leftBatteryPercent != null
    fun hasRightBattery(): Boolean = rightBatteryPercent != null
    fun hasCaseBattery(): Boolean = caseBatteryPercent != null

    /**
     * Connection is inferred from battery presence: a part that reports no level counts as
     * disconnected.
     */
    fun isLeftConnected() = hasLeftBattery()
    fun isRightConnected() = hasRightBattery()
    fun isCaseConnected() = hasCaseBattery()

    /** An earbud is out of the case and reporting, or worn. */
    fun isBleOnline() = hasLeftBattery() || hasRightBattery()
    /**
     * Either earbud in an ear counts as wearing, independently of whether any battery is reported.
     */
    fun isWearing() = isLeftPodInEar || isRightPodInEar

    fun isCharging() = isLeftCharging || isRightCharging
    fun hasBatteryPercentage() = hasLeftBattery() || hasRightBattery()
    /**
     * True whenever either earbud or the case reports a level, since batteryFraction falls back to
     * the case.
     */
    fun hasCachedBattery() = batteryFraction != null

    /** The levels in percent, 0 where not reported. */
    fun getLeftBattery(): Int = ((leftBatteryPercent ?: 0f) * 100).roundToInt()
    /**
     * Example: 0.876 becomes 87.6 and rounds to 88; a missing level gives 0, the same value as an
     * empty battery.
     */
    fun getRightBattery(): Int = ((rightBatteryPercent ?: 0f) * 100).roundToInt()
    fun getCaseBattery(): Int = ((caseBatteryPercent ?: 0f) * 100).roundToInt()

    /** An earbud that reports a battery below 20 %. */
    val isLowBatteryTip: Boolean
        get() = listOfNotNull(leftBatteryPercent, rightBatteryPercent).any { it < LOW_BATTERY }

    /**
     * Example: left 0.6, right 0.3 and case 0.9 give 0.3; with both earbuds null it is the case's
     * 0.9, and it is null when nothing reports.
     */
    override val batteryFraction: Float?
        get() = listOfNotNull(leftBatteryPercent, rightBatteryPercent).minOrNull() ?: caseBatteryPercent

    enum class ChargeState { UNKNOWN, CHARGING, NOT_CHARGING }

    companion object {
        /**
         * Compared against fractions, so 0.2 means 20 percent; a level of exactly 0.2 does not
         * count as low.
         */
        const val LOW_BATTERY = 0.2f
    }
}
