/*
 * A BaseActivity with no window setup of its own. Its only behaviour is the empty view's click,
 * whose handler is given this activity and the value 7.
 */
package com.talberix.common.permission

import android.os.Bundle
import com.talberix.airpodsking.ui.ClickHandler
import com.talberix.common.databinding.PermissionHintActivityBinding
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel

/** Asks for a permission the app lacks; a tap opens the app's settings page and closes this one. */
class PermissionHintActivity : BaseActivity<NoUsedViewModel, PermissionHintActivityBinding>() {
    override fun configureWindow() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.emptyView.setOnClickListener(ClickHandler(this, 7))
    }
}
