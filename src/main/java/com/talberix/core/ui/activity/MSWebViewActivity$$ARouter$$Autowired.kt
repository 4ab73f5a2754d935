/*
 * Copies the WEB_URL extra into MSWebViewActivity.webUrl at injection.
 */
package com.talberix.core.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The generated class for ARouter automatic injection.
 */
class `MSWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MSWebViewActivity
        // getStringExtra gives null when the extra is absent, and the elvis then keeps the field's
        // current value.
        substitute.webUrl = substitute.intent.getStringExtra("WEB_URL") ?: substitute.webUrl
    }
}
