package com.talberix.core.ui.activity.business

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.earbuds.AppConfig
import app.ui.util2.DensityUtils
import common.AppInfo
import app.ui.util.TextLinkHelper
import legal.CompanyIcpClickListener
import legal.PrivacyPolicyClickListener
import legal.UserProtocolClickListener
import logging.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.ui.ActionClickListener
import com.talberix.airpodsking.ui.ClickDispatcher
import com.talberix.core.R
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.ActivityAboutMineBinding
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.tencent.mmkv.MMKV

@Route(path = "/core/ui/about_mine")
open class AboutMineActivity : BaseActivity<NoUsedViewModel, ActivityAboutMineBinding>() {

    lateinit var itemFeedback: QMUICommonListItemView
    lateinit var itemFeedbackEmail: QMUICommonListItemView
    lateinit var itemFeedbackQQ: QMUICommonListItemView
    lateinit var itemComments: QMUICommonListItemView
    lateinit var itemCheckUpdate: QMUICommonListItemView
    /**
     * One listener instance is attached to all five rows, and the rows are told apart only by the
     * ids assigned to them below.
     */
    private val itemClickListener = ActionClickListener(this, 5)

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        binding.topbar.setTitle(R.string.about_mine_topbar_title)
        binding.topbar.addLeftBackImageButton().setOnClickListener(ClickDispatcher(this, 9))
        binding.ivAppIcon.setImageDrawable(AppInfo.getIcon())
        binding.tvAppName.text = AppInfo.getName()
        binding.tvAppVersion.text = AppInfo.getVersionName()

        var appDescription = getString(R.string.about_mine_app_description)
        binding.tvDescription.text = appDescription
        // An empty description string hides the text view entirely, so it takes no space in the
        // layout.
        binding.tvDescription.visibility = if (appDescription.isEmpty()) View.GONE else View.VISIBLE

        // 20dp converted to pixels, later used as the width of the section's left icon.
        val corner = DensityUtils.dpToPx(20, applicationContext)
        // This dimension is used as the left and right padding of every row and as the separator
        // inset, so rows and separators line up.
        val size = resources.getDimension(R.dimen.about_mine_app_speartor_margin_left_right).toInt()
        itemFeedbackEmail = binding.aboutMineListView.createItemView(getString(R.string.about_mine_title_feedback_send_email)).also {
            it.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            it.detailText = getString(R.string.about_mine_feedback_send_email)
            it.setPadding(size, 0, size, 0)
            it.id = R.id.about_mine_feedback_send_email
        }
        itemFeedbackQQ = binding.aboutMineListView.createItemView(getString(R.string.about_mine_title_feedback_qq)).also {
            it.orientation = 1
            it.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            // no mmap id is given, so the default MMKV instance is used
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // A stored value takes precedence over the AppConfig default, and a null result
            // becomes an empty detail text.
            val groupNumber = mmkv!!.getString("qq_group_number", AppConfig.qqGroupNumber) ?: ""
            Logger.error("QQUtil", "getQQGroupNumber: $groupNumber")
            it.detailText = groupNumber
            it.setPadding(size, 0, size, 0)
            it.id = R.id.about_mine_feedback_qq
        }
        itemFeedback = binding.aboutMineListView.createItemView(getString(R.string.about_mine_title_feedback)).also {
            it.orientation = 1
            it.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            it.setPadding(size, 0, size, 0)
            it.id = R.id.about_mine_feedback
        }
        itemComments = binding.aboutMineListView.createItemView(getString(R.string.about_mine_title_comments)).also {
            it.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            it.orientation = 0
            it.detailText = getString(R.string.about_mine_title_comments_detail)
            it.setPadding(size, 0, size, 0)
            it.id = R.id.about_mine_comments
        }
        itemCheckUpdate = binding.aboutMineListView.createItemView(getString(R.string.about_mine_title_check_update)).also {
            it.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            val versionMmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // The version code is stored as a string and parsed here, so non-numeric text would
            // throw NumberFormatException. When the key is absent, "0" gives 0.
            val versionCode = versionMmkv!!.getString("app_version_code", "0")?.toInt() ?: 0
            // The red dot appears only when the stored code is strictly newer than the installed
            // one. For example, a stored "35" against an installed 34 shows the dot, while 34
            // against 34 does not.
            if (versionCode > AppInfo.getVersionCode()) {
                it.setTipPosition(1)
                it.showRedDot(true)
            } else {
                it.showRedDot(false)
            }
            it.setPadding(size, 0, size, 0)
            it.id = R.id.about_mine_check_update
        }
        // The section is assembled only after every row is configured. The order of the
        // addItemView calls sets the on-screen order of the rows.
        val groupListViewBuilder = QMUIGroupListView.newSection(applicationContext)
        groupListViewBuilder.setLeftIconSize(corner, ViewGroup.LayoutParams.WRAP_CONTENT)
        groupListViewBuilder.addItemView(itemFeedbackEmail, itemClickListener)
        groupListViewBuilder.addItemView(itemFeedbackQQ, itemClickListener)
        groupListViewBuilder.addItemView(itemFeedback, itemClickListener)
        groupListViewBuilder.addItemView(itemComments, itemClickListener)
        groupListViewBuilder.addItemView(itemCheckUpdate, itemClickListener)
        groupListViewBuilder.setUseDefaultTitleIfNone(true)
        groupListViewBuilder.setUseTitleViewForSectionSpace(true)
        groupListViewBuilder.setMiddleSeparatorInset(size, 0)
        // The rows appear in the list view only from this point on.
        groupListViewBuilder.addTo(binding.aboutMineListView)


        // set user protocol and privacy policy click listener
        val userProtocolAndPrivacyPolicyText = binding.tvUserProtocolAndPrivacy
        // The two links are appended in order with a plain separator text between them, so each
        // clickable span covers only its own bracketed title.
        TextLinkHelper.appendClickableSpan(userProtocolAndPrivacyPolicyText, "《用户协议》", UserProtocolClickListener())
        userProtocolAndPrivacyPolicyText.append(" 与 ")
        TextLinkHelper.appendClickableSpan(userProtocolAndPrivacyPolicyText, "《隐私政策》", PrivacyPolicyClickListener())

        val companyCopyright = binding.tvCompanyVersion
        val companyCopyrightTitle = getString(R.string.company_copyright_title)
        val companyCopyrightFormat = getString(R.string.company_copyright_format)
        companyCopyright.text = companyCopyrightTitle + "\n" + String.format(companyCopyrightFormat, AppInfo.getName())

        val companyICP = binding.tvCompanyIcpNumber
        val companyIcpNumberFormat = getString(R.string.company_copyright_number_format)
        // The ICP number resource is inserted into its own format string rather than shown as it
        // is.
        companyICP.text = String.format(companyIcpNumberFormat, getString(R.string.company_copyright_number))
        companyICP.setOnClickListener(CompanyIcpClickListener(0))
    }

    override fun configureWindow() {
    }
}
