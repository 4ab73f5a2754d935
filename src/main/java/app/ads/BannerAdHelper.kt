package app.ads

import android.app.Activity
import android.text.TextUtils
import android.widget.LinearLayout
import com.talberix.ad.ui.BannerView
import com.tencent.mmkv.MMKV
import logging.Logger
import com.talberix.ad.R
import resource.getDimensionFloat

/**
 * BannerAdHelper - Unified banner ad display helper
 *
 * 提供统一的 Banner 广告展示逻辑
 */
object BannerAdHelper {

    private const val TAG = "AdConfigUtil"

    /**
     * Show banner ad to the specified layout
     *
     * 不使用网络广告配置,根据本地存储的开关决定是否展示
     *
     * @param activity Activity context
     * @param view LinearLayout container for the banner ad
     */
    fun showBanner(
        activity: Activity,
        view: LinearLayout
    ) {
        val isUseNetwork = false
        // TextUtils.isEmpty(null) is true, so this always takes the default MMKV instance; the !!
        // throws if that is null.
        val mSPUtils = (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
        Logger.info(TAG, "isUseNetworkAdConfig: $isUseNetwork")

        val context = view.context
        val idBanner = context.getString(R.string.HuaWeiADiD_Banner_home)

        // 从sp中获取状态，检查是否展示Banner广告
        val isShowInnerBanner = mSPUtils.getBoolean("app_show_inner_banner", false)
        Logger.info(TAG, "isShowInnerBanner: $isShowInnerBanner")
        if (isShowInnerBanner) {
            val innerHeight = getDimensionFloat(R.dimen.banner_300_50)
            val innerWidth = getDimensionFloat(R.dimen.banner_320_50_50)
            // Both dimensions are truncated toward zero to whole pixels by toInt().
            BannerView(activity, idBanner, view, bannerWidth = innerWidth.toInt(), bannerHeight = innerHeight.toInt())
        }

    }

}
