/*
 * Three callbacks bound to one BannerView carry a banner through loading, rendering and dismissal.
 * The load listener keeps the first ad on the view, attaches the view's interaction and dislike
 * helpers, and then starts rendering. A successful render puts the ad's view into the container.
 * Dismissal empties the container and destroys the stored ad.
 */
package app.ui

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.talberix.ad.ui.BannerView
import logging.Logger

/** Renders the first banner the SDK returns; without one the slot stays empty. */
class BannerLoadListener(private val view: BannerView) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        Logger.w("BannerView", "banner load failed: $code $message")
        // Emptying the container on failure also removes any banner shown earlier.
        view.bannerContainer.removeAllViews()
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        // A null or empty list returns without touching the container, so whatever is already
        // shown stays.
        val ad = ads?.firstOrNull() ?: return
        // The ad is stored before rendering so that the dislike listener can destroy it later.
        view.nativeExpressAd = ad
        ad.setExpressInteractionListener(view.adInteractionHelper)
        ad.setDislikeCallback(view.activity, view.renderHelper)
        ad.render()
    }
}

/** Puts a rendered banner into its container. */
class BannerInteractionListener(private val view: BannerView) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(adView: View?, type: Int) {}

    override fun onAdShow(adView: View?, type: Int) {}

    override fun onRenderFail(adView: View?, message: String?, code: Int) {
        Logger.w("BannerView", "banner render failed: $code $message")
    }

    override fun onRenderSuccess(adView: View?, width: Float, height: Float) {
        // Cleared first, so a new render replaces the earlier banner instead of adding to it.
        view.bannerContainer.removeAllViews()
        adView?.let { view.bannerContainer.addView(it) }
    }
}

/** Removes the banner the user chose to dismiss. */
class BannerDislikeListener(private val view: BannerView) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {}

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        view.bannerContainer.removeAllViews()
        view.nativeExpressAd?.destroy()
    }

    override fun onCancel() {}
}
