/*
 * Hosts an MSWebViewFragment that loads the URL passed through the router. The back key steps
 * through the page's history before it leaves the activity. The fragment is built in initViews,
 * and onKeyDown reaches it through the webViewFragment accessor.
 */
package com.talberix.core.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.core.R
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.ActivityWebviewBinding
import com.talberix.core.ui.fragment.MSWebViewFragment

@Route(path = "/core/ui/webview")
open class MSWebViewActivity : BaseActivity<NoUsedViewModel, ActivityWebviewBinding>() {
    @JvmField
    @Autowired(name = "WEB_URL")
    var webUrl = ""

    private lateinit var msWebViewFragment: MSWebViewFragment

    override fun configureWindow() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This fills webUrl from the route extras, so it has to run before the fragment's
        // arguments are built from it.
        ARouter.getInstance().inject(this)

        msWebViewFragment = MSWebViewFragment()
        webViewFragment.arguments = Bundle().apply { putString("WEB_URL", webUrl) }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, webViewFragment).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key steps back through web history first. Default handling only happens
            // once canGoBack is false.
            if (webViewFragment.webView.canGoBack()) {
                webViewFragment.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * This reads the lateinit field, so any use before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    val webViewFragment: MSWebViewFragment
        get() = msWebViewFragment
}
