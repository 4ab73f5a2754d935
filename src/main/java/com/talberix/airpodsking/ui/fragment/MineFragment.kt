/*
 * Builds the settings screen as two QMUI grouped lists: the first always holds five support and
 * info rows, and the second holds donate, ads and rating rows that appear only for certain
 * distribution channels or stored flags. Each row gets a tinted icon, a chevron, horizontal
 * padding and, at the ends of a section, rounded corners. One shared click listener is registered
 * on every added row. `initView` fills in the rows, the app icon and the version line. `onResume`
 * shows a banner ad each time, and `onDestroyView` removes the handler callback.
 */
package com.talberix.airpodsking.ui.fragment

import app.ads.BannerAdHelper
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import common.AppInfo
import device.DeviceInfo2
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.FragmentMineBinding
import com.talberix.airpodsking.ui.ClickHandler
import com.talberix.airpodsking.vm.MineViewModel
import com.talberix.core.base.BaseFragment
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.tencent.mmkv.MMKV
import app.earbuds.AppConfig as Constants
import app.ui.util2.DensityUtils
import logging.Logger
import resource.color
import resource.dp2px
import java.util.Locale

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Rows are assigned only in `initView`, so reading one before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var itemDonate: QMUICommonListItemView
    lateinit var itemSeeAd: QMUICommonListItemView
    lateinit var itemProblem: QMUICommonListItemView
    lateinit var itemQQ: QMUICommonListItemView
    lateinit var itemShare: QMUICommonListItemView
    lateinit var itemAboutMe: QMUICommonListItemView
    lateinit var itemEvaluation: QMUICommonListItemView
    lateinit var itemCommentsAndFeedback: QMUICommonListItemView

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Bound to the main-looper handler and removed from it in `onDestroyView`.
     */
    private val periodicTask = PeriodicTask()
    /**
     * A single listener instance is passed to every row of both sections.
     */
    private val itemClickListener = ClickHandler(this, 4)

    /**
     * Each run posts itself again 2000 ms later, so once posted it repeats until its callbacks are
     * removed.
     */
    private inner class PeriodicTask : Runnable {
        override fun run() {
            mainHandler.postDelayed(this, 2000L)
        }
    }

    override fun initView() {
        // A 20 dp width converted to pixels; both sections use it as their left icon width, with
        // the height left as wrap content.
        val rightImageSize =
            DensityUtils.dpToPx(20, context)
        val lineMarginHorizontal = resources.getDimension(R.dimen.line_margin_horizontal).toInt()
        val iconSize = DensityUtils.dpToPx(48, context)
        // The 20 dp corner radius is in pixels, used by whichever rows sit at the top or bottom of
        // a section.
        val radius = dp2px(20.0f)

        // setRadius(radius, side): the second argument is the side whose corners stay square
        itemProblem = uiViewBinding.mineListView.createItemView(getString(R.string.title_problem)).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.baseline_feedback_24)
                .let { drawable ->
                    drawable?.setTint(color(R.color.tint_color))
                    setImageDrawable(drawable)
                }
            // This row is added first in its section, and `itemAboutMe` (side 1) is added last, so
            // only the two ends of the list get rounded corners.
            setRadius(radius, 3)
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        itemQQ = uiViewBinding.mineListView.createItemView(getString(R.string.title_qq)).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.baseline_group_24)
                .let { drawable ->
                    drawable?.setTint(color(R.color.tint_color))
                    setImageDrawable(drawable)
                }
            // `TextUtils.isEmpty(null)` is true, so this always resolves to the default MMKV
            // instance.
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            val groupNumber =
                mmkv!!.getString("qq_group_number", Constants.DEFAULT_QQ_GROUP_NUMBER) ?: ""
            Logger.log("QQUtil", "getQQGroupNumber: $groupNumber")
            detailText = groupNumber
            // This row uses orientation 1, while the rows of the second section use 0.
            orientation = 1
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        itemShare = uiViewBinding.mineListView.createItemView(getString(R.string.title_share)).apply {
            ContextCompat.getDrawable(
                requireContext(), R.drawable.baseline_question_answer_24
            ).let { drawable ->
                drawable?.setTint(color(R.color.tint_color))
                setImageDrawable(drawable)
            }
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        itemAboutMe = uiViewBinding.mineListView.createItemView(getString(R.string.title_about_me)).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.baseline_article_24)
                .let { drawable ->
                    drawable?.setTint(color(R.color.tint_color))
                    setImageDrawable(drawable)
                }
            setRadius(radius, 1)
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        // This row is labelled and drawn with the privacy title and icon, despite its field name.
        itemCommentsAndFeedback = uiViewBinding.mineListView.createItemView(getString(R.string.title_privacy))
            .apply {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.baseline_privacy_tip_24
                ).let { drawable ->
                    drawable?.setTint(color(R.color.tint_color))
                    setImageDrawable(drawable)
                }
                accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
                setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
            }
        // The order of `addItemView` calls is the display order. `setUseDefaultTitleIfNone(false)`
        // keeps the section from showing a default header.
        QMUIGroupListView.Section(context).apply {
            setLeftIconSize(rightImageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let {
            it.addItemView(itemProblem, itemClickListener)
            it.addItemView(itemCommentsAndFeedback, itemClickListener)
            it.addItemView(itemShare, itemClickListener)
            it.addItemView(itemQQ, itemClickListener)
            it.addItemView(itemAboutMe, itemClickListener)
            it.setUseDefaultTitleIfNone(false)
            it.addTo(uiViewBinding.mineListView)
        }

        itemEvaluation = uiViewBinding.uxListView.createItemView(getString(R.string.title_evaluation)).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.baseline_favorite_24)
                .let { drawable ->
                    drawable?.setTint(color(R.color.tint_color))
                    setImageDrawable(drawable)
                }
            setRadius(radius, 1)
            orientation = 0
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            detailText = getString(R.string.msg_evaluation)
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        itemDonate = uiViewBinding.uxListView.createItemView(getString(R.string.title_donate)).apply {
            // Unlike the other rows, the donate and ad icons are not tinted.
            setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.baseline_volunteer_activism_24
                )
            )
            setRadius(radius, 3)
            orientation = 0
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            detailText = getString(R.string.msg_donate)
            setTipPosition(QMUICommonListItemView.TIP_POSITION_RIGHT)
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // The red dot stays visible while `DONATE_CLICKED` is false or absent.
            showRedDot(!mmkv!!.getBoolean("DONATE_CLICKED", false))
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        itemSeeAd = uiViewBinding.uxListView.createItemView(getString(R.string.title_see_ads)).apply {
            setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.baseline_ads_click_24)
            )
            setRadius(radius, 3)
            orientation = 0
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            detailText = getString(R.string.msg_see_ads)
            setTipPosition(QMUICommonListItemView.TIP_POSITION_RIGHT)
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // The red dot stays visible while `SEE_AD_CLICKED` is false or absent.
            showRedDot(!mmkv!!.getBoolean("SEE_AD_CLICKED", false))
            setPadding(lineMarginHorizontal, 0, lineMarginHorizontal, 0)
        }
        QMUIGroupListView.Section(context).apply {
            setLeftIconSize(rightImageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let {
            val channel = DeviceInfo2.channel()
            // Lowercasing with `Locale.ROOT` keeps the comparison independent of the device
            // language. For example, "HONOR" becomes "honor" even under a Turkish locale.
            val isHuawei = channel.lowercase(Locale.ROOT) == "huawei"
            val isHonor = channel.lowercase(Locale.ROOT) == "honor"
            // The donate item shows once the remote config opens donation.
            if (MMKV.defaultMMKV()!!.getBoolean("app_donate_open", false)) {
                it.addItemView(itemDonate, itemClickListener)
            }
            // The ad row is skipped for both the huawei and honor channels. For channel "Huawei":
            // no ad row, the rating row is shown, and donate depends on the flag.
            if (!isHuawei && !isHonor) {
                it.addItemView(itemSeeAd, itemClickListener)
            }
            // Only the honor channel hides the rating row. If donate is closed and the channel is
            // honor, this section ends up with no rows at all.
            if (DeviceInfo2.channel().lowercase(Locale.ROOT) != "honor") {
                it.addItemView(itemEvaluation, itemClickListener)
            }
            it.setUseDefaultTitleIfNone(false)
            it.addTo(uiViewBinding.uxListView)
        }

        uiViewBinding.ivAppIcon.setImageDrawable(AppInfo.icon())
        uiViewBinding.ivAppName.setImageResource(R.drawable.ic_app_name)

        val model = DeviceInfo2.channel()
        // The version line pairs the version name with the channel, for example "1.2.0" and
        // "xiaomi" give "1.2.0 (xiaomi)".
        val versionCode = AppInfo.versionName() + " (" + model + ")"
        uiViewBinding.tvAppVersion.text = versionCode
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground.
        BannerAdHelper.showBanner(requireActivity(), uiViewBinding.llBannerContainer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the task stops its two-second reposting from continuing after the view is gone.
        mainHandler.removeCallbacks(periodicTask)
    }
}
