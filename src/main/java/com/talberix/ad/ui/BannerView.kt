/*
 * Loads one express banner ad from TTAdSdk as soon as the view is constructed, sized by a pixel
 * width and height that default to dimension resources. The constructor first initializes the SDK
 * through MsAdSdk if it is not ready, then builds an AdSlot for mediaId and hands the result to a
 * BannerLoadListener holding this view, so no further call is needed to start loading.
 */
package com.talberix.ad.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.talberix.ad.R
import adsdk.MsAdSdk
import app.ui.BannerDislikeListener
import app.ui.BannerInteractionListener
import app.ui.BannerLoadListener
import resource.ResUtils

class BannerView(
    val activity: Activity,
    val mediaId: String,
    val bannerContainer: LinearLayout,
    val gravity: Int = Gravity.CENTER,
    val bannerWidth: Int = ResUtils.getDimension(R.dimen.exit_app_banner_width).toInt(),
    val bannerHeight: Int = ResUtils.getDimension(R.dimen.exit_app_banner_height).toInt()
) :
    View(activity) {
    private val tag = "BannerView"
    var adInteractionHelper = BannerInteractionListener(this)
    var renderHelper = BannerDislikeListener(this)

    var nativeExpressAd: TTNativeExpressAd? = null

    init {
        if (!TTAdSdk.isInitSuccess()) {
            MsAdSdk.init(activity.application)
        }
        val density = activity.resources.displayMetrics.density
        // The image size is given in pixels but the express view size in dp, hence the division;
        // for example, 900 px at density 3.0 asks for a 300 dp wide view.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(mediaId).setImageAcceptedSize(bannerWidth, bannerHeight)
            .setExpressViewAcceptedSize(bannerWidth / density, bannerHeight / density).build()
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        adNativeLoader.loadBannerExpressAd(adSlot, BannerLoadListener(this))
    }
}
