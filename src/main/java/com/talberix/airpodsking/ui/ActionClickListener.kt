/*
 * One click listener serves several screens: the integer kind chosen at construction picks a
 * branch in onClick, and target is cast to the type that branch expects, so a mismatched pair only
 * fails, with a ClassCastException, at click time. Most branches forward to a single call on the
 * target. The fallback branch handles the rows of AboutMineActivity: it tells them apart by
 * comparing the clicked view against each item field and logs an analytics event before acting.
 * The feedback-email row builds a mailto intent carrying app and device details, or copies the
 * address when no mail app is found.
 */
package com.talberix.airpodsking.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.ui.dialog.UnlockFunctionDialog
import com.talberix.airpodsking.widget.state.ScanStateView
import com.talberix.core.R
import com.talberix.core.ui.activity.business.AboutMineActivity
import com.talberix.core.ui.rating.view.RatingDialog
import com.talberix.core.ui.rating.view.RatingStoreListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext
import common.AppInfo
import common.DialogHelper
import common.SystemHelper
import app.ads.AppConstants
import app.floatwindow.QqGroupUtil
import toast.ToastUtils
import update.UpdateDialogHelper

/**
 * target is typed as KeyEvent.Callback, which Activity, Dialog and View all implement, so one
 * field can hold activities, dialogs and a custom view; every branch downcasts it before use.
 */
class ActionClickListener(val target: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 0 to 4 have their own branches; every other value, negative ones included, falls
        // to the AboutMineActivity branch.
        when (kind) {
            0 -> {
                val activity = target as NotificationStyleActivity
                val binding = activity.binding
                // Passes the rbText button to the style updater, whereas kind 0 of ClickHandler
                // passes rbIcon.
                activity.updateStatusBarStyle(binding.rbText)
            }

            1 -> {
                (target as TapReplaceActivity).showChoiceSheet(AppConstants.NO_CLICKED, 2)
            }

            2 -> {
                // Navigation uses the dialog's own context, so the donate route starts from
                // whatever hosts the dialog.
                val dialog = target as UnlockFunctionDialog
                ARouter.getInstance().build("/user/donate")
                    .navigation(dialog.context)
            }

            3 -> {
                val qmuiBottomSheet = target as QMUIBottomSheet
                qmuiBottomSheet.dismiss()
            }

            4 -> {
                val scanStateView = target as ScanStateView
                // The ?. call turns the click into a no-op when onManualPairClick is null.
                scanStateView.onManualPairClick?.invoke()
            }

            else -> {
                val activity = target as AboutMineActivity
                // Both vals are declared unassigned and given a value on at most one path each,
                // which Kotlin allows for a val.
                val message: String
                val context: Context
                if (v == activity.itemFeedbackEmail) {
                    MobclickAgent.onEvent(AppContext.get(), "feedback_email")
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    // The probe intent carries only a mailto: URI, so queryIntentActivities lists
                    // any app that handles email, regardless of the extras added later.
                    emailIntent.data = Uri.parse("mailto:")
                    val mailApps = activity.applicationContext.packageManager
                        .queryIntentActivities(emailIntent, 0)
                    val email = activity.getString(R.string.about_mine_feedback_send_email)

                    // An empty list skips the intent entirely and takes the clipboard path below.
                    if (mailApps.isNotEmpty()) {
                        val recipients = arrayOf(email)
                        val subject = String.format(
                            activity.getString(R.string.about_mine_feedback_email_subject),
                            AppInfo.appName()
                        )
                        // Builds the device line with no spaces around the version, e.g. BRAND
                        // "Acme", MODEL "X1", RELEASE "13" gives "Acme,X1,Android13".
                        val m = StringBuilder()
                        m.append(Build.BRAND)
                        m.append(",")
                        m.append(Build.MODEL)
                        m.append(",Android")
                        m.append(Build.VERSION.RELEASE)
                        // Arguments go in order app name, app version, device line, so the body
                        // resource's placeholders must follow that order.
                        val body = String.format(
                            activity.getString(R.string.about_mine_feedback_email_body),
                            AppInfo.appName(),
                            AppInfo.appVersion(),
                            m.toString()
                        )
                        val uri = Uri.parse("mailto:")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        intent.putExtra(Intent.EXTRA_TEXT, body)
                        // The full intent is resolved again; if nothing resolves, a message dialog
                        // asks for a mail app instead of starting the chooser.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(
                                Intent.createChooser(
                                    intent,
                                    activity.getResources()
                                        .getText(com.talberix.common.R.string.send_email_ellipsis)
                                )
                            )
                        } else {
                            DialogHelper.showMessageDialog(
                                activity,
                                activity.getString(com.talberix.common.R.string.no_email_app_found),
                                activity.getString(com.talberix.common.R.string.please_install_an_email_app),
                                activity.getString(com.talberix.common.R.string.ok)
                            )
                        }
                    } else {
                        // No mail app at all: the recipient address goes to the clipboard and a
                        // toast confirms the copy.
                        SystemHelper.copyText(activity.applicationContext, email)
                        context = activity.applicationContext
                        message = "复制成功"
                        ToastUtils.show(context, 0, message)
                    }
                } else if (v == activity.itemFeedback) {
                    MobclickAgent.onEvent(AppContext.get(), "feedback")
                    // Unlike the other routes in this file, navigation is called without a context
                    // argument.
                    ARouter.getInstance().build("/core/ui/user_feedback").navigation()
                } else if (v == activity.itemComments) {
                    MobclickAgent.onEvent(AppContext.get(), "support_by_comments")
                    val ratingDialog = RatingDialog(
                        activity,
                        RatingStoreListener(activity)
                    )
                    ratingDialog.setLayout(R.layout.layout_rating)
                    ratingDialog.setCancelable(true)
                    // The dim amount is set after show(), and only if the returned dialog has a
                    // window.
                    ratingDialog.show().window?.setDimAmount(0.7f)
                } else if (v == activity.itemFeedbackQQ) {
                    MobclickAgent.onEvent(AppContext.get(), "feedback_qq")
                    // When the group card opens, the method returns at once; only when it fails is
                    // the group number copied and a toast shown.
                    if (QqGroupUtil.openQqGroupCard(activity, QqGroupUtil.getQqGroupKey())) {
                        return
                    }
                    SystemHelper.copyText(
                        activity.applicationContext,
                        QqGroupUtil.getQqGroupNumber()
                    )
                    context = activity.applicationContext
                    message = "QQ群号,复制成功"
                    ToastUtils.show(context, 0, message)
                } else if (v == activity.itemCheckUpdate) {
                    MobclickAgent.onEvent(AppContext.get(), "check_update")
                    // needsUpdate alone decides between the update dialog and a toast saying the
                    // app is current.
                    if (UpdateDialogHelper.needsUpdate()) {
                        UpdateDialogHelper.showUpdateDialog(activity)
                    } else {
                        context = activity.applicationContext
                        message = "已经是最新版本"
                        ToastUtils.show(context, 0, message)
                    }
                }
            }
        }
    }
}
