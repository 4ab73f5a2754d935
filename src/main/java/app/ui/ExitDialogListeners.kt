/*
 * These listeners work like the banner listeners but act on an AwardDialog. The load listener
 * keeps the first ad on the dialog and attaches the dialog's own interaction and dislike listeners
 * before rendering. The interaction listener then fills the dialog's banner slot when rendering
 * succeeds.
 */
package app.ui

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import logging.Logger

/** The exit dialog's banner: the first ad returned is rendered into the dialog; without one the slot is hidden. */
class ExitDialogAdListener(private val dialog: AwardDialog) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        Logger.w(dialog.tag, "banner load failed: $code $message")
        // A load failure hides the whole slot instead of only emptying it.
        dialog.binding.bannerContainer.visibility = View.GONE
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        // A null or empty list leaves the slot untouched and visible.
        val ad = ads?.firstOrNull() ?: return
        dialog.bannerAd = ad
        ad.setExpressInteractionListener(dialog.bannerListener)
        ad.setDislikeCallback(dialog.activity, dialog.dislikeListener)
        ad.render()
    }
}

/** Puts the exit dialog's rendered banner into its slot. */
class ExitDialogInteractionListener(private val dialog: AwardDialog) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(adView: View?, type: Int) {}

    override fun onAdShow(adView: View?, type: Int) {}

    override fun onRenderFail(adView: View?, message: String?, code: Int) {
        // A render failure only logs; the slot keeps whatever it already showed.
        Logger.w(dialog.tag, "banner render failed: $code $message")
    }

    override fun onRenderSuccess(adView: View?, width: Float, height: Float) {
        // Cleared first, so a new render replaces the earlier banner in the slot.
        dialog.binding.bannerContainer.removeAllViews()
        adView?.let { dialog.binding.bannerContainer.addView(it) }
    }
}
