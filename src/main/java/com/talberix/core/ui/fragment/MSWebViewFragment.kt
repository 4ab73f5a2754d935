/*
 * Hosts a web page inside a fragment: initView reads the URL and title from the arguments, builds
 * a QDWebView inside the QMUI container and loads the page. PageClient and ChromeClient turn page
 * start, load progress and page finish into messages for ProgressHandler. ProgressHandler animates
 * the progress bar and hides it once loading ends. The handler, the bar and the title field are
 * shared state, so the clients rely on initView having run first, and onDestroy tears the
 * container down.
 */
package com.talberix.core.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.ZoomButtonsController
import com.talberix.core.base.BaseFragment
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.FragmentWebviewBinding
import com.talberix.core.ui.view.webview.QDWebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import logging.Logger
import java.lang.reflect.Field

open class MSWebViewFragment : BaseFragment<NoUsedViewModel, FragmentWebviewBinding>() {

    /**
     * Null or empty titles are ignored, so a blank title from the WebView never clears one already
     * shown.
     */
    fun setTitle(title: String?) {
        if (title != null && title.isNotEmpty()) {
            this.title = title
            binding.topbar.setTitle(this.title)
        }
    }

    lateinit var webView: QDWebView
    private lateinit var webviewContainer: QMUIWebViewContainer
    lateinit var progressBar: ProgressBar
    private lateinit var progressHandler: ProgressHandler

    private val MSG_FINISH = 0x01
    private val MSG_PROGRESS = 0x00

    private var url = ""
    private var title = ""

    override fun initView() {
        // Both keys fall back to an empty string, so without arguments url stays empty and the
        // title is later taken from the page itself.
        arguments?.let {
            url = it.getString("WEB_URL", "")
            title = it.getString("WEB_TITLE", "")
        }
        Logger.log("Web Url : $url")
        // Back closes the whole hosting activity, not only this fragment.
        binding.topbar.addLeftBackImageButton().setOnClickListener {
            requireActivity().finish()
        }
        setTitle(title)
        webView = QDWebView(context)
        webviewContainer = binding.qmuiWebViewContainer
        progressBar = binding.progressBar
        progressHandler = ProgressHandler()
        webviewContainer.addWebView(webView, false)
        webviewContainer.setNeedDispatchSafeAreaInset(false)
        // A download opens in the browser.
        webView.setDownloadListener { downloadUrl, _, _, _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        webView.setWebChromeClient(ChromeClient())
        webView.setWebViewClient(PageClient())
        webView.requestFocus(View.FOCUS_DOWN)

        val webSettings = webView.getSettings()
        webSettings.setDisplayZoomControls(false)

        // hide the built-in zoom controls through the WebView's private field
        try {
            // If the private field is absent, NoSuchFieldException is caught and only
            // setDisplayZoomControls(false) above applies.
            val declaredField: Field =
                WebView::class.java.getDeclaredField("mZoomButtonsController")
            declaredField.setAccessible(true)
            var mZoomButtonsController = ZoomButtonsController(webView)
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE)
            try {
                declaredField.set(webView, mZoomButtonsController)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Tears down the container holding the WebView added in initView, before the base class's
        // own onDestroy runs.
        webviewContainer.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Reads progressHandler, so this must not run before initView has set it.
         */
        fun sendProgress(fragment: MSWebViewFragment, progress: Int, finalP: Int, duration: Int) {
            // The message kind goes in what, so sendProgress(f, MSG_PROGRESS, 30, 500) asks for an
            // animation to 30 percent over 500 ms.
            val msg = Message()
            msg.what = progress
            msg.arg1 = finalP
            msg.arg2 = duration
            fragment.progressHandler.sendMessage(msg)
        }
    }

    inner class PageClient : QMUIWebViewClient(false, false) {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (TextUtils.isEmpty(title)) {
                setTitle(view.title)
            }
            // A progress of 0 means no load is being shown yet, so the first start shows a quick
            // 30 percent; a start while a bar is already moving leaves it alone.
            if (progressHandler.progress == 0) {
                sendProgress(this@MSWebViewFragment, MSG_PROGRESS, 30, 500)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The finish branch ignores arg1 and arg2, so 100 and 0 here have no effect on the
            // bar.
            sendProgress(this@MSWebViewFragment, MSG_FINISH, 100, 0)
            if (TextUtils.isEmpty(title)) {
                setTitle(view.title)
            }
        }
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Only increases are forwarded: after the 30 percent from onPageStarted, a report of
            // 20 is dropped, while 60 animates the bar to 60 in 100 ms.
            if (newProgress > progressHandler.progress) {
                sendProgress(this@MSWebViewFragment, MSG_PROGRESS, newProgress, 100)
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Reads view.title rather than the title parameter; setTitle skips it when empty.
            setTitle(view.title)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Reporting the custom view as hidden at once declines full-screen content and leaves
            // the page in place.
            callback.onCustomViewHidden()
        }

        override fun onHideCustomView() {
        }
    }

    /**
     * Runs on the looper of the thread that builds it, which is initView here; what is 0x00
     * progress and 0x01 finish, arg1 the target percent, arg2 the animation length in ms.
     */
    inner class ProgressHandler : Handler() {
        /**
         * progress holds the last target percent and is 0 when idle; both clients read it to
         * decide what to send.
         */
        var progress = 0
        var duration = 0
        var animator: ObjectAnimator? = null
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Finish resets the state to 0 and hides the bar, cancelling any running animation
                // so it cannot push the bar back up.
                MSG_FINISH -> {
                    progress = 0
                    duration = 0
                    progressBar.progress = progress
                    progressBar.visibility = View.GONE

                    animator?.let {
                        if (it.isRunning) it.cancel()
                    }
                    animator =
                        ObjectAnimator.ofInt(progressBar, "progress", progress)
                    animator?.apply {
                        setDuration(this@ProgressHandler.duration.toLong())
                        removeAllListeners()
                    }
                }
                // Each progress message replaces the running animation with one from the bar's
                // current value to the new target. ProgressEndListener is attached so that
                // reaching 100 leads to a finish.
                MSG_PROGRESS -> {
                    progress = msg.arg1
                    duration = msg.arg2
                    progressBar.visibility = View.VISIBLE
                    animator?.let {
                        if (it.isRunning) it.cancel()
                    }
                    animator =
                        ObjectAnimator.ofInt(progressBar, "progress", progress)
                    animator?.apply {
                        setDuration(this@ProgressHandler.duration.toLong())
                        addListener(ProgressEndListener(this@MSWebViewFragment, this@ProgressHandler))
                        start()
                    }
                }
            }
        }

        inner class ProgressEndListener(
            private val fragment: MSWebViewFragment,
            private val handler: ProgressHandler
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Only an animation that leaves the bar at exactly 100 schedules the finish, 500
                // ms later, so the full bar stays visible briefly.
                if (fragment.progressBar.progress == 100) {
                    handler.sendEmptyMessageDelayed(fragment.MSG_FINISH, 500)
                }
            }
        }
    }

}
