package app.hearing;

import android.speech.tts.TextToSpeech;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bluetooth.model.SelectedDevice;

import app.earbud.PodDevice;

import t1.EarbudDevice;

@StabilityInferred(parameters = 0)
public final class SpeechReport {

    public static TextToSpeech tts;

    /**
     * A null argument falls back to the selected device. Devices other than two earbuds give one
     * line of their battery; two earbuds give left, right and case lines joined by "\n ",
     * e.g. "左耳电量:80%\n 右耳:未连接\n 充电仓电量:50%".
     */
    public static String describeStatus(PodDevice podDevice) {
        if (podDevice == null) {
            podDevice = SelectedDevice.listener;
        }
        return podDevice == null ? "暂无任何耳机信息" : !(podDevice instanceof EarbudDevice) ? podDevice.getHasBattery() ? "耳机剩余电量:" + Math.round(podDevice.getBatteryFraction() * 100) + '%' : "耳机:未连接" : ((((EarbudDevice) podDevice).isLeftConnected() ? "左耳电量:" + ((EarbudDevice) podDevice).getLeftBattery() + '%' : "左耳:未连接") + "\n ") + (((EarbudDevice) podDevice).isRightConnected() ? "右耳电量:" + ((EarbudDevice) podDevice).getRightBattery() + '%' : "右耳:未连接") + "\n " + (((EarbudDevice) podDevice).isCaseConnected() ? "充电仓电量:" + ((EarbudDevice) podDevice).getCaseBattery() + '%' : "充电仓:未连接");
    }
}
