/*
 * Clicks from many screens are routed through one listener: kind, fixed at construction, selects a
 * branch, and target is cast to that branch's type, so a mismatched pair fails with a
 * ClassCastException when clicked. Kind 4 serves MineFragment, identifying the row by comparing
 * the clicked view with each item field; most rows log an analytics event, then share text, open a
 * route, show the rating dialog or start the reward activity. The donate and see-ad rows also
 * store a clicked flag in the default MMKV store and hide the row's red dot. Other kinds finish a
 * screen, run a callback or open system settings.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.ad.video.MediationRewardActivity
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.fragment.MineFragment
import com.talberix.airpodsking.widget.state.ScanStateView
import com.talberix.common.permission.PermissionHintActivity
import com.talberix.core.ui.activity.ImagePreviewActivity
import com.talberix.core.ui.rating.view.RatingDialog
import com.talberix.core.ui.rating.view.RatingStoreListener
import com.talberix.pay.view.MoneyContentView
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext
import common.SystemHelper
import app.ads.AppConstants
import logging.Logger
import app.floatwindow.QqGroupUtil

// Shared click listener; [kind] selects the handler and [target] is the object it acts on.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 0 to 8 have their own branches; any other value treats target as a
        // MoneyContentView.
        when (kind) {
            0 -> {
                val activity = target as NotificationStyleActivity
                val binding = activity.binding
                activity.updateStatusBarStyle(binding.rbIcon)
            }

            1 -> {
                val activity = target as PopupStyleActivity
                val binding = activity.binding
                // Forces the popup-style radio group onto its turn-off option.
                binding.rgPopupStyle.check(R.id.rb_popup_turn_off)
            }

            2 -> {
                (target as ShortcutStyleActivity).finish()
            }

            3 -> {
                val activity = target as TapReplaceActivity
                // Opens the same choice sheet as kind 1 of ActionClickListener, but with 1 as the
                // second argument instead of 2.
                activity.showChoiceSheet(AppConstants.NO_CLICKED, 1)
            }

            4 -> {
                val fragment = target as MineFragment
                if (v == fragment.itemShare) {
                    MobclickAgent.onEvent(AppContext.get(), "mine_tab_share_friend")
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    val context = fragment.requireContext()
                    val content = fragment.getString(R.string.share_app_to_friend)
                    val defaultIntent = Intent()
                    defaultIntent.setAction(Intent.ACTION_SEND)
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not
                    // an activity.
                    defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    defaultIntent.putExtra(Intent.EXTRA_TEXT, content)
                    defaultIntent.setType("text/plain")
                    val chooser =
                        Intent.createChooser(defaultIntent, context.getString(2131821330))
                    val packageManager = context.packageManager
                    val flags = 0
                    // When the query on the chooser returns nothing, only a log line is written
                    // and no activity starts.
                    val resList = packageManager.queryIntentActivities(chooser, flags)
                    if (resList.isNotEmpty()) {
                        context.startActivity(chooser)
                    } else {
                        Logger.info("No other Apps found to share")
                    }
                } else if (v == fragment.itemQQ) {
                    MobclickAgent.onEvent(AppContext.get(), "mine_tab_feedback_qq")
                    // A detached fragment has a null activity, and the click does nothing; the
                    // result of openQqGroupCard is ignored here, so there is no clipboard fallback
                    // as in ActionClickListener.
                    val activity = fragment.activity
                    if (activity != null) {
                        QqGroupUtil.openQqGroupCard(activity, QqGroupUtil.getQqGroupKey())
                    }
                } else if (v == fragment.itemEvaluation) {
                    MobclickAgent.onEvent(AppContext.get(), "support_by_comments")
                    val activity = fragment.activity
                    if (activity != null) {
                        val ratingDialog = RatingDialog(
                            activity,
                            RatingStoreListener(activity)
                        )
                        ratingDialog.setLayout(com.talberix.core.R.layout.layout_rating)
                        ratingDialog.setCancelable(true)
                        ratingDialog.show().window?.setDimAmount(0.7f)
                    }
                } else if (v == fragment.itemAboutMe) {
                    MobclickAgent.onEvent(AppContext.get(), "mine_tab_about_me")
                    ARouter.getInstance()
                        .build("/core/ui/about_mine").navigation(fragment.activity)
                } else if (v == fragment.itemDonate) {
                    // Default MMKV instance, as no id is given
                    val kv = (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
                    // The flag is stored before the red dot is hidden and before navigation, so it
                    // stays set even if navigation fails.
                    kv.putBoolean("DONATE_CLICKED", true)
                    fragment.itemDonate.showRedDot(false)
                    MobclickAgent.onEvent(AppContext.get(), "mine_donate_click")
                    ARouter.getInstance().build("/user/donate")
                        .navigation(fragment.activity)
                } else if (v == fragment.itemSeeAd) {
                    // Same storage pattern as the donate row, with its own key SEE_AD_CLICKED;
                    // this row logs no analytics event.
                    val kv = (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
                    kv.putBoolean("SEE_AD_CLICKED", true)
                    fragment.itemSeeAd.showRedDot(false)
                    val context = AppContext.get()
                    val byName =
                        Intent(context, MediationRewardActivity::class.java)
                    // The activity starts from the application context, which needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    byName.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ContextCompat.startActivity(context, byName, null)
                } else if (v == fragment.itemCommentsAndFeedback) {
                    MobclickAgent.onEvent(AppContext.get(), "mine_tab_suggestion")
                    ARouter.getInstance()
                        .build("/core/ui/user_feedback").navigation(fragment.activity)
                } else if (v == fragment.itemProblem) {
                    MobclickAgent.onEvent(AppContext.get(), "mine_tab_problem")
                    val bundle = Bundle()
                    // The help page address reaches the webview route under the key WEB_URL
                    // through with(bundle).
                    bundle.putString(
                        "WEB_URL",
                        "https://www.vendor.example/app/help/index.html"
                    )
                    ARouter.getInstance().build("/core/ui/webview")
                        .with(bundle).navigation(fragment.activity)
                }
            }

            5 -> {
                // The generic part of the cast is unchecked, so any Function0 passes it; the
                // lambda then runs synchronously on the click.
                val action = target as Function0<Unit>
                action.invoke()
            }

            6 -> {
                val scanStateView = target as ScanStateView
                // Tries Bluetooth settings first; if startActivity throws, it falls back to the
                // general settings screen, and a second failure is only printed.
                try {
                    val intent = Intent()
                    intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    scanStateView.context.startActivity(intent)
                } catch (e: Exception) {
                    try {
                        val intent = Intent()
                        intent.setAction(Settings.ACTION_SETTINGS)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        scanStateView.context.startActivity(intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            7 -> {
                val activity = target as PermissionHintActivity
                // Settings open before the hint screen finishes, so the hint screen does not stay
                // on the back stack.
                SystemHelper.openSettings(activity)
                activity.finish()
            }

            8 -> {
                (target as ImagePreviewActivity).finish()
            }

            else -> MoneyContentView.onItemClicked(target as MoneyContentView)
        }
    }
}
