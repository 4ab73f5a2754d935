/*
 * Lets the user pick the shortcut style and the text and background transparency, and previews the
 * result live on two sample layouts, rootLayout1 and rootLayout2. initView loads the seek bars and
 * the radio group from AppConstants and the default MMKV store. It then paints the previews in two
 * steps: applyTextColors sets opaque theme colors, and applyAlphas layers the stored
 * transparencies on top. setBackgroundAlpha and applyTextColors each repeat the same theme
 * decision, so the two must stay in agreement. Pausing the screen saves AppConstants and notifies
 * the placed widgets.
 */
package com.talberix.airpodsking.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.R
import app.widget.ShortcutWidgetNotifier
import com.talberix.airpodsking.databinding.ActivityShortcutStyleBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.tencent.mmkv.MMKV
import app.ads.AppConstants
import app.ads.BannerAdHelper
import app.storage.AppContext

@Route(path = "/ui/shortcut")
class ShortcutStyleActivity :
    BasePermissionActivity<NoUsedViewModel, ActivityShortcutStyleBinding>() {
    /**
     * Runs on every pause, including after the back button calls finish, so the settings are saved
     * and the widgets notified whether or not anything changed.
     */
    override fun onPause() {
        super.onPause()
        with(AppConstants) {
            save()
        }
        // The placed widgets redraw in the style just chosen.
        ShortcutWidgetNotifier(this).notifyWidgets()
    }

    override fun initView(savedInstanceState: Bundle?) {
        uiViewBinding.topbar.run {
            setTitle(R.string.feature_shortcut_style_setting)
            // 在标题栏右侧添加图片按钮
            addRightImageButton(R.drawable.ic_action_right, R.id.topbar_right_btn)
                .setOnClickListener(ActionClickListener2(this@ShortcutStyleActivity, 2))
            addLeftBackImageButton().setOnClickListener() {
                finish()
            }
        }

        uiViewBinding.rgShortcutStyle.setOnCheckedChangeListener(ShortcutStyleRadioListener())

        uiViewBinding.rbLight.setOnClickListener(ClickDispatcher(this, 3))

        uiViewBinding.rbDark.setOnClickListener(MultiClickListener(this, 2))

        // Follow-system repaints in the same order as start-up: colors first, then the stored
        // alphas.
        uiViewBinding.rbFollowSystem.setOnClickListener {
            uiViewBinding.rgShortcutStyle.check(R.id.rb_follow_system)
            applyTextColors()
            applyAlphas()
        }

        with(AppConstants) {
            uiViewBinding.textAlphaSeekbar.run {
                // The stored value is set before the listener is attached, so this first
                // setProgress never reaches ShortcutTextAlphaSeekBarListener.
                setProgress(getTextAlpha())
                setOnSeekBarChangeListener(
                    ShortcutTextAlphaSeekBarListener(
                        this@ShortcutStyleActivity
                    )
                )
            }
            uiViewBinding.bgAlphaSeekbar.run {
                setProgress(getBgAlpha())
                setOnSeekBarChangeListener(ShortcutBgAlphaSeekBarListener(this@ShortcutStyleActivity))
            }
            uiViewBinding.llTextAlphaLayout.bindSeekBarTouch(uiViewBinding.textAlphaSeekbar)
            uiViewBinding.llBgAlphaLayout.bindSeekBarTouch(uiViewBinding.bgAlphaSeekbar)
            // applyTextColors resets both root backgrounds to the opaque theme color, so the
            // stored alphas are applied after it.
            applyTextColors()

            applyAlphas()
        }

        // TextUtils.isEmpty(null) is true, so this always takes the default MMKV instance; the !!
        // below throws if that instance is null.
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        val shortcutStyle =
            mmkv!!.getInt("KEY_SHOW_SHORTCUT_STYLE", 0)
        // A stored style of 0 maps to light and 2 to follow-system. Every other value, including 1
        // or an unknown number, maps to dark. The radio listener is already attached, so this
        // check can fire it with the stored choice.
        uiViewBinding.rgShortcutStyle.check(
            when (shortcutStyle) {
                0 -> R.id.rb_light
                2 -> R.id.rb_follow_system
                else -> R.id.rb_dark
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so showBanner is called again every time the screen returns to the
        // front.
        BannerAdHelper.showBanner(this, uiViewBinding.llBannerContainer)
    }


    override fun initWindow() {

    }

    /**
     * 设置背景透明度
     * @param alpha 透明度，范围0-100
     */
    fun setBackgroundAlpha(alpha: Int) = with(AppConstants) {
        // Mode 2 follows the system dark setting, mode 1 is dark, and any other mode is light; the
        // expression is negated so that true means light.
        val isLightTheme =
            !if (getThemeMode() == 2) AppContext.isSystemDarkMode() else getThemeMode() == 1

        // Inverts the 0..100 input and scales it to 0..255. Alpha 0 gives 255 (opaque), 100 gives
        // 0 (fully transparent), and 40 gives 60 / 100.0f * 255.0 = 153.
        val backgroundAlpha = ((100 - alpha) / 100.0f * 255.0).toInt()
        val baseBgColor = ContextCompat.getColor(
            this@ShortcutStyleActivity,
            if (isLightTheme) R.color.appColorLightWhite else R.color.appColorDarkBlack
        )
        // Only the RGB channels of the theme color are kept; its own alpha is replaced by
        // backgroundAlpha.
        val red = Color.red(baseBgColor)
        val green = Color.green(baseBgColor)
        val blue = Color.blue(baseBgColor)
        val bgColor = Color.argb(backgroundAlpha, red, green, blue)
        uiViewBinding.rootLayout1.root.setBackgroundColor(bgColor)
        uiViewBinding.rootLayout2.root.setBackgroundColor(bgColor)
    }

    /**
     * Paints both previews with the opaque theme background and a matching text color. Text
     * transparency lives on View.alpha, which setTextColor leaves alone, so only the backgrounds
     * lose their alpha here.
     */
    fun applyTextColors() = with(AppConstants) {
        val isLightTheme =
            !if (getThemeMode() == 2) AppContext.isSystemDarkMode() else getThemeMode() == 1
        val baseBgColor =
            ContextCompat.getColor(
                this@ShortcutStyleActivity,
                if (isLightTheme) R.color.appColorLightWhite else R.color.appColorDarkBlack
            )
        val textColor =
            ContextCompat.getColor(
                this@ShortcutStyleActivity,
                if (isLightTheme) R.color.appColorLightBlack else R.color.appColorDarkWhite
            )

        uiViewBinding.rootLayout1.root.setBackgroundColor(baseBgColor)
        uiViewBinding.rootLayout1.tvDeviceName.setTextColor(textColor)
        uiViewBinding.rootLayout1.leftPodBatteryText.setTextColor(textColor)
        uiViewBinding.rootLayout1.rightPodBatteryText.setTextColor(textColor)
        uiViewBinding.rootLayout1.podCaseBatteryText.setTextColor(textColor)
        uiViewBinding.rootLayout2.root.setBackgroundColor(baseBgColor)
        uiViewBinding.rootLayout2.tvDeviceName.setTextColor(textColor)
        uiViewBinding.rootLayout2.leftPodBatteryText.setTextColor(textColor)
        uiViewBinding.rootLayout2.rightPodBatteryText.setTextColor(textColor)
        uiViewBinding.rootLayout2.podCaseBatteryText.setTextColor(textColor)
    }

    /**
     * 设置文字透明度
     * @param alpha 透明度，范围0-100
     *
     * 0表示完全不透明，100表示完全透明
     */
    fun applyTextAlpha(alpha: Int) {
        // Maps the 0..100 input to a View alpha from 1.0 down to 0.0; for example, 25 gives 0.75.
        // The integer subtraction happens before the float division.
        val textAlpha = (100 - alpha) / 100.0f

        uiViewBinding.rootLayout1.tvDeviceName.alpha = textAlpha
        uiViewBinding.rootLayout1.leftPodBatteryText.alpha = textAlpha
        uiViewBinding.rootLayout1.rightPodBatteryText.alpha = textAlpha
        uiViewBinding.rootLayout1.podCaseBatteryText.alpha = textAlpha
        uiViewBinding.rootLayout2.tvDeviceName.alpha = textAlpha
        uiViewBinding.rootLayout2.leftPodBatteryText.alpha = textAlpha
        uiViewBinding.rootLayout2.rightPodBatteryText.alpha = textAlpha
        uiViewBinding.rootLayout2.podCaseBatteryText.alpha = textAlpha
    }

    /**
     * Reads both stored transparencies and applies them; both callers in initView run it right
     * after applyTextColors.
     */
    fun applyAlphas() = with(AppConstants) {
        applyTextAlpha(getTextAlpha())
        setBackgroundAlpha(getBgAlpha())
    }
}
