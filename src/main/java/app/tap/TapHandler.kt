/*
 * Turns a finished tap gesture into an action. A message carries the tap count and key code, and
 * the connected model plus that count select a configured function code from AppConstants.
 * performAction runs that function: playback functions go through TapDispatcher.dispatchKeyCode,
 * volume changes use the shared AudioManager, and the rest launch voice command or speak a status
 * text. Messages are ignored while no device is selected, and TapController's shared tap counters
 * are reset only after that check passes.
 */
package app.tap

import android.content.Intent
import android.media.AudioManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import app.ads.AppConstants
import app.ads.TouchControlLogger
import app.bluetooth.model.SelectedDevice
import app.earbud.PodDevice
import toast.ToastUtils
import logging.Logger
import app.hearing.SpeechReport
import app.storage.AppContext

/**
 * 用于处理触摸事件，执行不同的操作。
 *
 * @param looper 用于处理消息队列的 Looper
 */
class TapHandler(looper: Looper) : Handler(looper) {

    /**
     * Handles incoming messages and performs actions based on touch patterns.
     *
     * @param msg The message containing touch event information.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        // 从消息中获取点击次数和按键码
        val tapCount = msg.arg1
        // arg1 must hold the tap count and arg2 the key code, so the sender fills both fields.
        val keyCode = msg.arg2

        // 获取当前设备型号
        val model = TapController.currentModel()


        // Returning here leaves TapController's lastTapTime and tapCount unchanged.
        if (SelectedDevice.selectedDevice == null) {
            Logger.w("MsTapHandler", "No device connected, no tap event will be sent.")
            return
        }

        // Reset lastTapTime and tapCount
        TapController.lastTapTime = 0
        // The counters are cleared before the action runs, whichever model branch follows.
        TapController.tapCount = 0

        Logger.d("MsTapHandler", "Tap Event count : $tapCount, keyCode: $keyCode, model: $model")
        when (model) {
            // This group only distinguishes one tap from any other count, so two and three taps
            // run the same function.
            PodDevice.AirPodsModel.AIRPODS_GEN1, PodDevice.AirPodsModel.AIRPODS_GEN2, PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1, PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2 -> {
                val action = if (tapCount == 1) {
                    AppConstants.gen1SingleTapFunction()
                } else {
                    AppConstants.gen1OtherTapFunction()
                }
                // 处理 gen1 和 gen2 的触摸动作
                performAction(keyCode, action)
            }

            PodDevice.AirPodsModel.AIRPODS_GEN3,
            PodDevice.AirPodsModel.AIRPODS_GEN4,
            PodDevice.AirPodsModel.AIRPODS_PRO,
            PodDevice.AirPodsModel.AIRPODS_PRO2,
            PodDevice.AirPodsModel.AIRPODS_PRO3,
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN3,
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4,
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO,
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO2,
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO3 -> {
                // Counts 1 and 2 get their own functions; any other count, including 0 or 3 and
                // more, uses the third.
                val action = when (tapCount) {
                    1 -> {
                        AppConstants.gen3SingleTapFunction()
                    }

                    2 -> {
                        AppConstants.gen3DoubleTapFunction()
                    }

                    else -> {
                        AppConstants.gen3OtherTapFunction()
                    }
                }
                performAction(keyCode, action)
                // 处理 gen3、gen4 及 pro 系列的触摸动作
            }

            else -> {
                // Models outside both groups are only logged and run no action.
                Logger.w("MsTapHandler", "Model: $model")
            }
        }
    }

    companion object {
        /**
         * 根据开关功能代码执行对应的操作。
         *
         * @param keyCode         用于发送媒体事件的按键 KeyEvent 码。
         * @param toggleFunctionCode            要执行的开关功能代码。
         */
        fun performAction(
            keyCode: Int,
            toggleFunctionCode: Int
        ) {
            Logger.d("MsTapHandler", "Toggle function : $toggleFunctionCode")
            // The mode label is only logged: "direct" for the five playback keys and "legacy"
            // otherwise. It does not change which branch runs.
            TouchControlLogger.logTouchControl(
                "touch_handle_action_${keyCode}_$toggleFunctionCode",
                "touch_handle_action keyCode=$keyCode mode=${
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_NEXT ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
                    ) "direct" else "legacy"
                } function=$toggleFunctionCode"
            )
            // Function codes outside 0 to 7 match no branch and do nothing.
            when (toggleFunctionCode) {
                // 直接发送原始按键码
                0 -> {
                    TapDispatcher.dispatchKeyCode(keyCode)
                }

                // 根据当前播放状态切换播放/暂停
                1 -> {
                    // Reads the override-aware state, so a tap within 2.5 s of a transport command
                    // acts on the predicted state. Example: after a pause override, currentState
                    // is PAUSED and resolves to KEYCODE_MEDIA_PLAY; a null state also resolves to
                    // play. The incoming keyCode is only logged.
                    val currentState = TapDispatcher.getCurrentPlaybackState()
                    val resolvedKeyCode = if (
                        currentState == PlaybackState.STATE_PLAYING ||
                        currentState == PlaybackState.STATE_BUFFERING
                    ) KeyEvent.KEYCODE_MEDIA_PAUSE else KeyEvent.KEYCODE_MEDIA_PLAY
                    TouchControlLogger.logTouchControl(
                        "touch_play_pause_resolve_${keyCode}_$currentState",
                        "touch_play_pause_resolve preferredKeyCode=$keyCode currentState=$currentState resolvedKeyCode=$resolvedKeyCode"
                    )
                    TapDispatcher.dispatchKeyCode(resolvedKeyCode)
                }

                // 上一首
                2 -> {
                    // Fixed keys ignore the incoming keyCode.
                    TapDispatcher.dispatchKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                }

                // 下一首
                3 -> {
                    TapDispatcher.dispatchKeyCode(KeyEvent.KEYCODE_MEDIA_NEXT)
                }

                // 音量加
                4 -> {
                    // Changes STREAM_MUSIC by one step and shows the system volume UI. No media
                    // session is selected for this.
                    TapDispatcher.audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI
                    )
                }

                // 音量减
                5 -> {
                    TapDispatcher.audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI
                    )
                }

                // 语音助手
                6 -> {
                    try {
                        val voice = Intent(Intent.ACTION_VOICE_COMMAND).apply {
                            // NEW_TASK is required because the activity is started from the
                            // application context rather than from an Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        AppContext.context().startActivity(voice)
                    } catch (e: Exception) {
                        // Any exception, such as no activity handling ACTION_VOICE_COMMAND, ends
                        // in a toast.
                        e.printStackTrace()
                        ToastUtils.showToast(AppContext.context(), 0, "当前设备不存在语音助手")
                    }
                }

                // 语音播报
                7 -> {
                    // Only the presence of the TTS engine is checked before describeStatus(null)
                    // is handed to AudioTextPlayer.
                    if (SpeechReport.tts == null) {
                        ToastUtils.showToast(AppContext.context(), 0, "当前设备不支持语音播报")
                    } else {
                        AudioTextPlayer.speak(SpeechReport.describeStatus(null))
                    }
                }
            }
        }
    }
}
