/*
 * Dispatches a click to an action chosen by kind, casting the stored target to the type that
 * action needs. Each instance holds one target and one kind, so the kind given at construction
 * must match the target's type, or the cast throws ClassCastException when the click arrives.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.ad.ui.BannerView
import com.talberix.airpodsking.R
import com.talberix.pay.view.DonateContentCheckView
import com.talberix.test.TestAdActivity
import app.ads.AppConstants
import donate.DonateDialog

// Shared click listener; kind selects the action and the type of target
class ActionClickListener2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as InEarDetectionActivity).finish()
            1 -> (target as PopupStyleActivity).uiViewBinding.rgPopupStyle.check(R.id.rb_notification)
            2 -> {
                // Opens the web view route through ARouter with the help URL under WEB_URL, using
                // the shortcut style activity as the navigation context.
                ARouter.getInstance()
                    .build("/core/ui/webview")
                    .with(
                        Bundle().apply {
                            putString("WEB_URL", "https://www.help-center.example/app/help/2020/07/10/function-interface/index.html#%E5%B0%8F%E9%83%A8%E4%BB%B6%E8%AE%BE%E7%BD%AE")
                        },
                    )
                    .navigation(target as ShortcutStyleActivity)
            }

            // The 4 is passed through to showChoiceSheet unchanged alongside the shared tap
            // action list.
            3 -> (target as TapReplaceActivity).showChoiceSheet(AppConstants.tapOptions, 4)
            // Kind 4 runs the target as a no-argument callback.
            4 -> (target as () -> Unit)()
            6 -> (target as DonateDialog).dismiss()
            // The view passes itself to its own onItemClicked.
            7 -> (target as DonateContentCheckView).let { it.onItemClicked(it) }
            else -> {
                // Kind 5, and any kind not listed above, ends up here and builds a banner inside
                // the test activity's banner container.
                val activity = target as TestAdActivity
                BannerView(activity, "YOUR_BANNER_AD_ID", activity.binding.llBannerContainer)
            }
        }
    }
}
