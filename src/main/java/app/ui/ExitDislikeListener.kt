/*
 * Hides the dialog's banner container when the user picks a dislike reason or cancels the dislike
 * menu, so the banner is gone either way.
 */
package app.ui

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import logging.Logger

class ExitDislikeListener(private val dialog: AwardDialog): TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, message: String, enforce: Boolean) {
        Logger.d(dialog.tag, "banner closed")
        dialog.binding.bannerContainer.visibility = View.GONE
    }
    override fun onCancel() {
        Logger.d(dialog.tag, "banner close cancel")
        dialog.binding.bannerContainer.visibility = View.GONE
    }
    override fun onShow() {}
}
