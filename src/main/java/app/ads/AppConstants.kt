/*
 * Reads and writes the app's user settings in the default MMKV store, each under one string key
 * with a fixed default, and holds the label arrays whose positions the index settings store. Index
 * getters compare the stored value with the array length, so a value past the end comes back as
 * the last position. Two MutableStateFlow triggers each hold a random UUID, and every trigger call
 * replaces it with a fresh one so collectors react to each change. The many short functions near
 * the end only forward to one getter, setter or trigger, so each setting still has a single key.
 * Setters here only write; observers hear of a change only when the caller also runs save or one
 * of the notify functions.
 */
package app.ads

import android.text.TextUtils
import app.privacy.PrivacyUtil
import com.tencent.mmkv.MMKV
import adsdk.MsAdSdk
import app.storage.AppContext
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 应用常量定义
 *
 * 集中管理整个应用中使用的各类常量，包括：
 * - 选项列表（弹窗停留时长、媒体控制操作等）
 * - 配置项读写
 * - 触发器
 *
 */
object AppConstants {
    /** Starts the ad SDK, e.g. again once the location permission it reads was granted. */
    fun initAds() = MsAdSdk.init(AppContext.application())


    /** 每次访问时获取默认的 MMKV 实例 */
    private val mSPUtils: MMKV
        get() = (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!

    // ==================== 弹窗样式配置 ====================
    /** 弹窗停留时长选项 */
    val dialogTimeOptions = arrayOf("一直停留(手动关闭)","5秒","10秒","15秒","20秒","30秒","60秒")

    /** SharedPreferences键：通知显示样式 */
    private const val KEY_SHOW_NOTIFICATION_STYLE = "KEY_SHOW_NOTIFICATION_STYLE"

    // ==================== 媒体控制配置 ====================
    /** 媒体键操作选项 */
    val mediaKeyActions = arrayOf("系统默认", "播放/暂停", "上一首", "下一首", "音量调高", "音量调低","语音助手","播报当前电量")

    /**
     * 获取通知显示样式
     */
    fun getShowNotificationStyle(): Int =
        mSPUtils.getInt(KEY_SHOW_NOTIFICATION_STYLE, 0)

    /** SharedPreferences键：状态栏显示样式 */
    private const val KEY_SHOW_STATUS_BAR_STYLE = "KEY_SHOW_STATUS_BAR_STYLE"

    /**
     * 获取状态栏显示样式
     */
    fun getShowStatusBarStyle(): Int =
        mSPUtils.getInt(KEY_SHOW_STATUS_BAR_STYLE, 0)


    /** SharedPreferences键：快捷方式样式背景透明度 */
    private const val KEY_SHOW_SHORTCUT_STYLE_BG_ALPHA = "KEY_SHOW_SHORTCUT_STYLE_BG_ALPHA"

    /**
     * 获取快捷方式样式背景透明度
     */
    fun getShowShortcutStyleBgAlpha(): Int =
        mSPUtils.getInt(KEY_SHOW_SHORTCUT_STYLE_BG_ALPHA, 30)

    /** SharedPreferences键：快捷方式样式文字透明度 */
    private const val KEY_SHOW_SHORTCUT_STYLE_TEXT_ALPHA =
        "KEY_SHOW_SHORTCUT_STYLE_TEXT_ALPHA"

    /**
     * 获取快捷方式样式文字透明度
     */
    fun getShowShortcutStyleTextAlpha(): Int =
        mSPUtils.getInt(KEY_SHOW_SHORTCUT_STYLE_TEXT_ALPHA, 0)

    /** SharedPreferences键：弹窗透明度 */
    private const val KEY_SHOW_DIALOG_ALPHA = "KEY_SHOW_DIALOG_ALPHA"

    /**
     * 获取弹窗透明度
     */
    fun getShowDialogAlpha(): Int =
        mSPUtils.getInt(KEY_SHOW_DIALOG_ALPHA, 100)

    /** SharedPreferences键：单击操作索引 */
    private const val KEY_SHOW_ONE_TAP_INDEX = "KEY_SHOW_ONE_TAP_INDEX"

    // ==================== 触摸手势配置 ====================
    fun getShowOneTapIndex(): Int {
        // Default 1 when the key was never written; the result is used as a position in
        // mediaKeyActions.
        val idx: Int = mSPUtils.getInt(KEY_SHOW_ONE_TAP_INDEX, 1)
        // Indexes past the end of mediaKeyActions are clamped to the last entry; negative values
        // pass through. With 8 entries, a stored 9 returns 7.
        return if (idx >= mediaKeyActions.size) mediaKeyActions.size - 1 else idx
    }

    /** SharedPreferences键：二击操作索引 */
    private const val KEY_SHOW_TWO_TAP_INDEX = "KEY_SHOW_TWO_TAP_INDEX"

    fun getShowTwoTapIndex(): Int {
        // Same clamp as the one-tap index.
        val idx: Int = mSPUtils.getInt(KEY_SHOW_TWO_TAP_INDEX, 3)
        // Default 3 when nothing is stored; with 8 actions any stored value from 8 upward comes
        // back as 7.
        return if (idx >= mediaKeyActions.size) mediaKeyActions.size - 1 else idx
    }

    /** SharedPreferences键：双击操作索引 */
    private const val KEY_SHOW_DOUBLE_TAP_INDEX = "KEY_SHOW_DOUBLE_TAP_INDEX"

    /**
     * Default 1, the same as the one-tap default, so both gestures start on the same action.
     */
    fun getShowDoubleTapIndex(): Int {
        val idx: Int = mSPUtils.getInt(KEY_SHOW_DOUBLE_TAP_INDEX, 1)
        // The clamp reads mediaKeyActions.size on every call, so the upper bound follows the array
        // if entries are added.
        return if (idx >= mediaKeyActions.size) mediaKeyActions.size - 1 else idx
    }

    /** SharedPreferences键：三击操作索引 */
    private const val KEY_SHOW_THREE_TAP_INDEX = "KEY_SHOW_THREE_TAP_INDEX"

    fun getShowThreeTapIndex(): Int {
        // Same clamp, default 7, the last action.
        val idx: Int = mSPUtils.getInt(KEY_SHOW_THREE_TAP_INDEX, 7)
        // A stored 12 and a stored 7 both return 7 here.
        return if (idx >= mediaKeyActions.size) mediaKeyActions.size - 1 else idx
    }

    /** SharedPreferences键：四击操作索引 */
    private const val KEY_SHOW_FOUR_TAP_INDEX = "KEY_SHOW_FOUR_TAP_INDEX"

    fun getShowFourTapIndex(): Int {
        // Default 7 equals the last position only while mediaKeyActions holds 8 entries.
        val idx: Int = mSPUtils.getInt(KEY_SHOW_FOUR_TAP_INDEX, 7)
        return if (idx >= mediaKeyActions.size) mediaKeyActions.size - 1 else idx
    }

    /** SharedPreferences键：弹窗显示样式 */
    private const val KEY_SHOW_DIALOG_STYLE = "KEY_SHOW_DIALOG_STYLE"

    // ==================== 配置变更触发器 ====================
    /** 配置变更触发器 */
    val configChangeTrigger = MutableStateFlow(UUID.randomUUID())

    /** 设备变更触发器 */
    val deviceChangeTrigger = MutableStateFlow(UUID.randomUUID())

    /**
     * 触发配置变更通知
     *
     * 生成新的UUID更新配置变更触发器
     */
    fun triggerConfigChange() {
        // A fresh random UUID differs from the current value, so the StateFlow emits; StateFlow
        // drops an assignment equal to its current value, which is why a constant marker would not
        // work.
        configChangeTrigger.value = UUID.randomUUID()
    }

    /**
     * 触发设备变更通知
     *
     * 生成新的UUID更新设备变更触发器
     */
    fun triggerDeviceChange() {
        // Same scheme as the settings trigger, but on its own flow, so device listeners are not
        // woken by settings changes.
        deviceChangeTrigger.value = UUID.randomUUID()
    }


    /**
     * 获取弹窗显示样式
     */
    fun getShowDialogStyle(): Int {
        // Default 2, and unlike the tap and time indexes the stored value is returned without a
        // clamp.
        return mSPUtils.getInt(KEY_SHOW_DIALOG_STYLE, 2)
    }

    /**
     * 设置弹窗显示样式
     */
    fun setShowDialogStyle(index: Int) {
        // Writes the key only; configChangeTrigger does not change until save or another notify
        // function runs.
        mSPUtils.putInt(KEY_SHOW_DIALOG_STYLE, index)
    }

    /** SharedPreferences键：弹窗圆角半径 */
    private const val KEY_SHOW_DIALOG_RADIUS = "KEY_SHOW_DIALOG_RADIUS"

    /**
     * 获取弹窗圆角半径
     */
    fun getShowDialogRadius() = mSPUtils.getInt(KEY_SHOW_DIALOG_RADIUS, 32)

    /** SharedPreferences键：弹窗显示时长索引 */
    private const val KEY_SHOW_DIALOG_TIME_INDEX = "KEY_SHOW_DIALOG_TIME_INDEX"

    /**
     * 获取弹窗显示时长索引
     */
    fun getShowDialogTimeIndex(): Int{
        // Default 0 selects the first entry of dialogTimeOptions.
        val idx: Int = mSPUtils.getInt(KEY_SHOW_DIALOG_TIME_INDEX, 0)
        // Clamped to the last index of dialogTimeOptions.
        return if (idx >= dialogTimeOptions.size) dialogTimeOptions.size - 1 else idx
    }

    /** SharedPreferences键：是否启用语音通知 */
    private const val KEY_VOICE_NOTIFICATION = "KEY_VOICE_NOTIFICATION"

    /**
     * Master switch: the low-battery and message voice getters below all return false while this
     * is false, whatever their own keys hold.
     */
    fun isVoiceNotification(): Boolean = mSPUtils.getBoolean(KEY_VOICE_NOTIFICATION, false)

    /** SharedPreferences键：低电量时语音通知 */
    private const val KEY_LOW_BATTERY_VOICE_NOTIFICATION =
        "KEY_LOW_BATTERY_VOICE_NOTIFICATION"

    /**
     * Both keys must be true; master false with low-battery true gives false, and master true with
     * low-battery unset also gives false.
     */
    fun isLowBatteryVoiceNotification(): Boolean =
        isVoiceNotification() && mSPUtils.getBoolean(
            KEY_LOW_BATTERY_VOICE_NOTIFICATION, false
        )

    /** SharedPreferences键：QQ消息语音通知 */
    private const val KEY_QQ_MSG_VOICE_NOTIFICATION = "KEY_QQ_MSG_VOICE_NOTIFICATION"

    /**
     * Gated by the master switch in the same way as the low-battery setting.
     */
    fun isQqMsgVoiceNotification(): Boolean =
        isVoiceNotification() && mSPUtils.getBoolean(
            KEY_QQ_MSG_VOICE_NOTIFICATION, false
        )

    /** SharedPreferences键：微信消息语音通知 */
    private const val KEY_WX_MSG_VOICE_NOTIFICATION = "KEY_WX_MSG_VOICE_NOTIFICATION"

    fun isWxMsgVoiceNotification(): Boolean =
        isVoiceNotification() && mSPUtils.getBoolean(
            KEY_WX_MSG_VOICE_NOTIFICATION, false
        )

    /** SharedPreferences键：支付宝消息语音通知 */
    private const val KEY_ZFB_MSG_VOICE_NOTIFICATION = "KEY_ZFB_MSG_VOICE_NOTIFICATION"

    fun isZfbMsgVoiceNotification(): Boolean =
        isVoiceNotification() && mSPUtils.getBoolean(
            KEY_ZFB_MSG_VOICE_NOTIFICATION, false
        )

    private const val KEY_SHOW_NOTIFICATION_DEVICE_NAME = "KEY_SHOW_NOTIFICATION_DEVICE_NAME"
    /**
     * Defaults to true, so the name shows until false is stored; setHideNotificationDeviceName
     * writes this key inverted.
     */
    fun isShowNotificationDeviceName(): Boolean = mSPUtils.getBoolean(KEY_SHOW_NOTIFICATION_DEVICE_NAME, true)

    private const val KEY_SHOW_NOTIFICATION_DISCONNECT = "KEY_SHOW_NOTIFICATION_DISCONNECT"
    /**
     * Defaults to false; setHideNotificationOnDisconnect writes this key inverted.
     */
    fun isShowNotificationDisconnect(): Boolean = mSPUtils.getBoolean(KEY_SHOW_NOTIFICATION_DISCONNECT, false)

    private const val KEY_STRONG_BACKGROUND = "KEY_STRONG_BACKGROUND"
    /**
     * The default comes from PrivacyUtil's device check: false when it reports true, otherwise
     * true; a value stored under the key is returned instead of either default.
     */
    fun isStrongBackground(): Boolean =
        mSPUtils.getBoolean(KEY_STRONG_BACKGROUND, if (PrivacyUtil.isHuaweiDevice()) {
            false
        } else {
            true
        })


    /** SharedPreferences键：是否替换触摸操作 */
    private const val KEY_TAP_REPLACE = "KEY_TAP_REPLACE"
    /**
     * Defaults to false; isTapReplaceEnabled, isTapControllerOn and isEnabled all read this same
     * key.
     */
    fun isTapReplace(): Boolean = mSPUtils.getBoolean(KEY_TAP_REPLACE, false)

    /** SharedPreferences键：是否互换左右 */
    private const val KEY_REPLACE_LEFT_RIGHT = "KEY_REPLACE_LEFT_RIGHT"
    /**
     * Defaults to false until a value is stored.
     */
    fun isReplaceLeftRight(): Boolean = mSPUtils.getBoolean(KEY_REPLACE_LEFT_RIGHT, false)

    private const val KEY_EXCLUDE_RECENT_APP = "KEY_EXCLUDE_RECENT_APP"
    /**
     * Read through excludeFromRecents as well.
     */
    fun isExcludeRecentApp(): Boolean = mSPUtils.getBoolean(KEY_EXCLUDE_RECENT_APP, false)

    // ==================== 调用方使用的名称 ====================
    // The names the screens, the service and the widgets read and write the settings under; each
    // stands for a key above, so every setting has one key and one meaning.

    /** Tells whoever draws from the settings (popup, notification, widgets) that they changed. */
    fun save() = triggerConfigChange()
    /**
     * All five names run the same trigger; calling any one of them makes configChangeTrigger emit
     * once.
     */
    fun notifyConfigChanged() = triggerConfigChange()
    fun notifySettingsChanged() = triggerConfigChange()
    fun onPopupSettingsChanged() = triggerConfigChange()
    fun notifyNotificationSettingChanged() = triggerConfigChange()

    /** Settings changes, as the device monitor combines them. */
    val sessionState: StateFlow<UUID> get() = configChangeTrigger

    /** Device changes (a new model stored, a switch of device), as the device monitor combines them. */
    val refreshState: StateFlow<UUID> get() = deviceChangeTrigger

    /** Makes the device monitor recompute, after a model was stored or a device switched. */
    fun refresh() = triggerDeviceChange()
    /**
     * Like refresh, these only replace the device trigger's UUID; nothing in this object is
     * cleared by them.
     */
    fun resetRecognition() = triggerDeviceChange()
    fun clearCache() = triggerDeviceChange()
    fun invalidateCache() = triggerDeviceChange()
    fun clearForManualSelect() = triggerDeviceChange()
    /**
     * Unlike its neighbours this one fires the settings trigger, not the device trigger.
     */
    fun refreshPopupState() = triggerConfigChange()

    /**
     * Each pair of names reads the same key, so both return the same clamped index.
     */
    fun getOneTap() = getShowOneTapIndex()
    fun getOneTapIndex() = getShowOneTapIndex()
    fun getTwoTap() = getShowTwoTapIndex()
    fun getTwoTapIndex() = getShowTwoTapIndex()
    fun getDoubleTap() = getShowDoubleTapIndex()
    fun getDoubleTapIndex() = getShowDoubleTapIndex()
    fun getThreeTap() = getShowThreeTapIndex()
    fun getThreeTapIndex() = getShowThreeTapIndex()
    fun getFourTap() = getShowFourTapIndex()
    fun getFourTapIndex() = getShowFourTapIndex()

    /** The tap functions the handler reads: AirPods 1 and 2 have a single and an other tap, the rest single, double and other. */
    fun gen1SingleTapFunction() = getShowDoubleTapIndex()
    /**
     * The first-generation single tap reads the double-tap key (default 1) and the other tap reads
     * the four-tap key (default 7), not the one-tap key.
     */
    fun gen1OtherTapFunction() = getShowFourTapIndex()
    /**
     * The later models read the one-, two- and three-tap keys in that order, with defaults 1, 3
     * and 7.
     */
    fun gen3SingleTapFunction() = getShowOneTapIndex()
    fun gen3DoubleTapFunction() = getShowTwoTapIndex()
    fun gen3OtherTapFunction() = getShowThreeTapIndex()

    fun getNotificationStyle() = getShowNotificationStyle()
    fun notificationStyle() = getShowNotificationStyle()
    fun getStatusBarStyle() = getShowStatusBarStyle()
    /**
     * iconStyle and getStatusBarStyle read the same status bar key, default 0.
     */
    fun iconStyle() = getShowStatusBarStyle()

    /** The widgets' theme: 0 light, 1 dark, 2 follows the system. */
    fun getThemeMode() = mSPUtils.getInt("KEY_SHOW_SHORTCUT_STYLE", 0)
    /**
     * The two shortcut alphas default to 0 for text and 30 for the background.
     */
    fun getTextAlpha() = getShowShortcutStyleTextAlpha()
    fun getBgAlpha() = getShowShortcutStyleBgAlpha()

    /**
     * The popup names read the dialog keys: alpha default 100, radius default 32, style default 2.
     */
    fun getPopupAlpha() = getShowDialogAlpha()
    fun getPopupRadius() = getShowDialogRadius()
    fun getPopupStyle() = getShowDialogStyle()
    fun setPopupStyle(index: Int) = setShowDialogStyle(index)
    fun getPopupTimeIndex() = getShowDialogTimeIndex()
    /**
     * Property form of the same clamped time index.
     */
    val displayTimeIndex: Int get() = getShowDialogTimeIndex()
    /**
     * Stores the index unclamped; the read clamps it, so with seven options a stored 9 reads back
     * as 6.
     */
    fun setPopupTimeIndex(index: Int) {
        mSPUtils.putInt(KEY_SHOW_DIALOG_TIME_INDEX, index)
    }
    val popupTimeOptions: Array<String> get() = dialogTimeOptions
    @JvmField
    val OPTIONS: Array<String> = dialogTimeOptions
    /**
     * Three names for the mediaKeyActions array, which every tap getter indexes into.
     */
    val optionLabels: Array<String> get() = mediaKeyActions
    val NO_CLICKED: Array<String> get() = mediaKeyActions
    val tapOptions: Array<String> get() = mediaKeyActions

    fun isVoiceNotificationOn() = isVoiceNotification()
    /** The message and low-battery voice switches need the voice notification switch on. */
    fun isVoiceNotificationAvailable() = isVoiceNotification()
    /**
     * Same value as isVoiceNotification under another name.
     */
    fun isVoiceNotificationAllowed() = isVoiceNotification()
    /** A text-to-speech engine was found. */
    fun isVoiceSupported() = app.hearing.SpeechReport.tts != null
    /**
     * Each of these forwards to a getter that already applies the master-switch gate.
     */
    fun isLowBatteryOn() = isLowBatteryVoiceNotification()
    fun isQqMsgOn() = isQqMsgVoiceNotification()
    fun isQqNotifyEnabled() = isQqMsgVoiceNotification()
    fun isWxMsgOn() = isWxMsgVoiceNotification()
    fun isWechatNotifyEnabled() = isWxMsgVoiceNotification()
    fun isZfbMsgOn() = isZfbMsgVoiceNotification()
    fun isAlipayNotifyEnabled() = isZfbMsgVoiceNotification()

    /**
     * Three names for the one tap-replace switch.
     */
    fun isTapReplaceEnabled() = isTapReplace()
    fun isTapControllerOn() = isTapReplace()
    fun isEnabled() = isTapReplace()
    /**
     * Both names read the strong-background key with its device-dependent default.
     */
    fun isStrongBackgroundEnabled() = isStrongBackground()
    fun isStrongBackgroundService() = isStrongBackground()
    fun excludeFromRecents() = isExcludeRecentApp()

    /**
     * Forward to the show keys directly, not inverted.
     */
    fun showDeviceDetails() = isShowNotificationDeviceName()
    fun showDisconnectedPods() = isShowNotificationDisconnect()

    // The "hide" switches read and write the "show" keys, inverted.
    fun isHideNotificationDeviceName() = !isShowNotificationDeviceName()
    /**
     * hide true stores false under the show key, after which isHideNotificationDeviceName reads
     * true.
     */
    fun setHideNotificationDeviceName(hide: Boolean) {
        mSPUtils.putBoolean(KEY_SHOW_NOTIFICATION_DEVICE_NAME, !hide)
    }
    fun isHideNotificationOnDisconnect() = !isShowNotificationDisconnect()
    /**
     * The show key defaults to false, so isHideNotificationOnDisconnect reads true until a value
     * is stored.
     */
    fun setHideNotificationOnDisconnect(hide: Boolean) {
        mSPUtils.putBoolean(KEY_SHOW_NOTIFICATION_DISCONNECT, !hide)
    }

    /** Whether the notification stays while no earbuds are connected. */
    private const val KEY_SHOW_WAITING_NOTIFICATION = "KEY_SHOW_WAITING_NOTIFICATION"
    /**
     * Defaults to true, so isHideWaitingNotification starts out false.
     */
    fun keepNotification(): Boolean = mSPUtils.getBoolean(KEY_SHOW_WAITING_NOTIFICATION, true)
    fun isHideWaitingNotification() = !keepNotification()
    fun setHideWaitingNotification(hide: Boolean) {
        // Stores the inverse, so setHideWaitingNotification(true) makes keepNotification return
        // false.
        mSPUtils.putBoolean(KEY_SHOW_WAITING_NOTIFICATION, !hide)
    }
}
