/*
 * Maps AirPods model values between genuine constants and their FAKE_ counterparts. getModel picks
 * the direction from a flag, toRealModel maps a fake value back to the genuine one, and
 * isSameModel compares two models after both are mapped to genuine. Models outside the seven
 * listed pairs pass through unchanged in every method.
 */
package app.privacy

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodDevice.AirPodsModel.*

/**
 * AirPods型号转换工具（真品/假品）
 */
object AirPodsModelUtil {
    /**
     * 根据真品标志获取对应型号（假品/真品）
     */
    fun getModel(model: AirPodsModel, isReal: Boolean): AirPodsModel {
        var ret: AirPodsModel = model
        // The genuine direction reuses toRealModel, so a fake value becomes genuine and a genuine
        // value stays as it is.
        if (isReal) {
            // 真品：如果当前是假品，转换为真品
            ret = toRealModel(ret)
        } else {
            // 假品：如果当前是真品，转换为假品
            when (ret) {
                AIRPODS_GEN1 -> ret = FAKE_AIRPODS_GEN1
                AIRPODS_GEN2 -> ret = FAKE_AIRPODS_GEN2
                AIRPODS_PRO -> ret = FAKE_AIRPODS_PRO
                AIRPODS_GEN3 -> ret = FAKE_AIRPODS_GEN3
                AIRPODS_GEN4 -> ret = FAKE_AIRPODS_GEN4
                AIRPODS_PRO2 -> ret = FAKE_AIRPODS_PRO2
                AIRPODS_PRO3 -> ret = FAKE_AIRPODS_PRO3
                else -> Unit
            }
        }
        return ret
    }

    /**
     * 将假品型号转换为真品
     * @param model 输入型号（可能为假品）
     * @return 真品型号，未知型号直接返回原值
     */
    fun toRealModel(model: AirPodsModel): AirPodsModel {
        var ret: AirPodsModel = model
        when (ret) {
            FAKE_AIRPODS_GEN1 -> ret = AIRPODS_GEN1
            FAKE_AIRPODS_GEN2 -> ret = AIRPODS_GEN2
            FAKE_AIRPODS_PRO -> ret = AIRPODS_PRO
            FAKE_AIRPODS_GEN3 -> ret = AIRPODS_GEN3
            FAKE_AIRPODS_GEN4 -> ret = AIRPODS_GEN4
            FAKE_AIRPODS_PRO2 -> ret = AIRPODS_PRO2
            FAKE_AIRPODS_PRO3 -> ret = AIRPODS_PRO3
            else -> Unit
        }
        return ret
    }

    /**
     * 判断两个型号是否为同一类型（忽略真假品）
     * @param model1 型号A
     * @param model2 型号B
     * @return 是否为同一类型
     */
    fun isSameModel(model1: AirPodsModel, model2: AirPodsModel): Boolean {
        // For example, FAKE_AIRPODS_PRO2 and AIRPODS_PRO2 both map to AIRPODS_PRO2, so the result
        // is true.
        return toRealModel(model1) == toRealModel(model2)
    }
}
