/*
 * Configures a QMUIWebView with JavaScript, zoom, DOM storage, no caching, fixed text zoom and
 * compatible mixed content, then appends an MSWeb token to the platform user agent built from the
 * app version name, SDK level, screen size and display density. The version name is read from
 * PackageManager once and kept in a static field shared by every instance. getExtraInsetTop scales
 * the top bar height attribute by the given factor.
 */
package com.talberix.core.ui.view.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

import com.talberix.core.R;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.ui.util2.DensityUtils;

/**
 * Web view with preset settings and an extended user agent.
 */
public class QDWebView extends QMUIWebView {
    /**
     * Shared by all instances; it stays null after a failed lookup, so the next construction tries
     * again.
     */
    private static String versionName;

    public QDWebView(Context context) {
        super(context);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("GBK");
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextZoom(100); //文字大小不跟随系统字体变化
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Width comes from display metrics and height from DensityUtils, giving e.g. 1080x2340.
        String screen = context.getResources().getDisplayMetrics().widthPixels + "x"
                + DensityUtils.getScreenHeight(context);
        StringBuilder stringBuilder = new StringBuilder("MSWeb");
        // the version name is looked up once and cached
        if (QDWebView.versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                QDWebView.versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String versionName = QDWebView.versionName;
        // Builds e.g. MSWeb/1.2 (Android; 30; Screen/1080x2340; Scale/3.0); a null version leaves
        // MSWeb/ with nothing after it.
        stringBuilder.append("/").append(versionName == null ? "" : versionName);
        stringBuilder.append(" (Android; ").append(Build.VERSION.SDK_INT).append(";")
                .append(" Screen/").append(screen).append(";")
                .append(" Scale/").append(context.getResources().getDisplayMetrics().density).append(")");
        String NamMsDtUA = stringBuilder.toString();
        String oldUria = getSettings().getUserAgentString();
        // The contains check keeps the token from being appended a second time when the user agent
        // already carries it.
        if (oldUria == null || !oldUria.contains(NamMsDtUA)) {
            getSettings().setUserAgentString(oldUria + " " + NamMsDtUA);
        }
    }

    @Override
    protected int getExtraInsetTop(float f) {
        Context context = getContext();
        int defaultTopBarHeight = QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height);
        // The cast truncates toward zero, e.g. a 168 px bar with f of 3.0 gives 56.
        return (int) ((float) defaultTopBarHeight / f);
    }
}
