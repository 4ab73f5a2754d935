/*
 * Shows a centered, dimmed confirmation dialog that can carry an express banner ad from TTAdSdk.
 * The init block inflates the layout and wires both buttons. show() then requests the banner and
 * keeps the interaction and dislike listeners in fields. dismiss() destroys whatever ad bannerAd
 * holds. Outside code reads binding, bannerAd and tag, for example the dislike listener and
 * NotLoadedAction.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.talberix.ad.R
import com.talberix.ad.databinding.AdDialogExitAppBinding
import ads.SplashAdManager
import base.BaseDialog
import logging.Logger

class AwardDialog(
    val activity: Activity,
    val showBanner: Boolean,
    val onConfirm: () -> Unit
) : BaseDialog(activity, R.style.TransparentDialogStyle) {
    /**
     * Log tag shared with the dialog's helper listeners.
     */
    val tag = "ExitAppConfirmDialog"
    
    lateinit var binding: AdDialogExitAppBinding
    
    var bannerAd: TTNativeExpressAd? = null
    var adCodeId: String? = null
    var bannerListener: ExitDialogInteractionListener? = null
    var dislikeListener: ExitDislikeListener? = null
    
    init {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setDimAmount(0.5f)
        }
        
        // contentView must be set before the binding, since the binding is bound to this inflated
        // view.
        contentView = View.inflate(context, R.layout.ad_dialog_exit_app, null)
        widthRatio = 0.85f
        setCanceledOnTouchOutside(false)
        
        binding = AdDialogExitAppBinding.bind(contentView)
        
        // 初始化点击事件
        binding.btnConfirm.setOnClickListener(ClickHandler(this, 0))
        binding.btnCancel.setOnClickListener(SettingClickHandler(this, 0))
    }
    
    override fun show() {
        super.show()
        // Without showBanner, the dialog shows with no ad request at all.
        if (!showBanner) {
            return
        }
        adCodeId = activity.getString(R.string.exit_app_banner_unit_id)
        // If the SDK is not ready, ad initialization is started again and this showing gets no
        // banner.
        if (!TTAdSdk.isInitSuccess()) {
            Logger.e(tag, "广告初始化失败，请检查网络")
            SplashAdManager.initSplashAds()
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(adCodeId)
            .setImageAcceptedSize(
                activity.resources.getDimension(R.dimen.exit_app_banner_width).toInt(),
                activity.resources.getDimension(R.dimen.exit_app_banner_height).toInt()
            )
            .setExpressViewAcceptedSize(
                activity.resources.getDimension(R.dimen.exit_app_banner_width) / activity.resources.displayMetrics.density,
                activity.resources.getDimension(R.dimen.exit_app_banner_height) / activity.resources.displayMetrics.density
            )
            .build()
        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adListener = ExitDialogAdListener(this)
        bannerListener = ExitDialogInteractionListener(this)
        dislikeListener = ExitDislikeListener(this)
        adNative.loadBannerExpressAd(adSlot, adListener)
    }
    
    override fun dismiss() {
        super.dismiss()
        // bannerAd may still be null if loading never finished, in which case destroy is skipped.
        if (!showBanner) {
            return
        }
        if (TTAdSdk.isInitSuccess()) {
            bannerAd?.destroy()
        }
    }
}
