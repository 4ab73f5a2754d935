/*
 * Holds per-address state maps and formats earbud state for trace logging, logging a skip reason
 * only when it differs from the last one stored for that address.
 */
package earbud.log

import app.earbud.PodDevice
import t1.EarbudDevice
import logging.Logger

/**
 * 耳机检测日志管理器
 */
object EarbudLogger {

    @JvmField
    val deviceStates = linkedMapOf<String, PodDevice>()

    @JvmField
    val connectionStates = linkedMapOf<String, String>()

    /** 跳过原因缓存 — 相同原因不重复输出 */
    @JvmField
    val skipReasons = linkedMapOf<String?, String?>()

    /**
     * 记录跳过原因（去重）
     */
    @JvmStatic
    fun logSkip(address: String?, reason: String?) {
        // A missing key also reads as null, so a null reason for an address never seen returns
        // here without logging.
        if (skipReasons[address] == reason) return
        skipReasons[address] = reason
        Logger.info("IN_EAR_TRACE", "skip address=$address reason=$reason")
    }

    /**
     * 将设备状态打包为可读字符串
     */
    @JvmStatic
    fun describeDevice(device: PodDevice?): String {
        // Null or non-EarbudDevice input prints null for the per-pod fields.
        val earbud = device as? EarbudDevice
        return "model=${device?.model} " +
            "seenCounter=${device?.seenCounter} " +
            "reliability=${device?.reliability} " +
            "leftInEar=${earbud?.isLeftPodInEar} " +
            "rightInEar=${earbud?.isRightPodInEar} " +
            "leftConnected=${earbud?.isLeftConnected()} " +
            "rightConnected=${earbud?.isRightConnected()} " +
            "leftCharging=${earbud?.isLeftCharging} " +
            "rightCharging=${earbud?.isRightCharging}"
    }
}
