/*
 * Copies the two launch extras of AddHeadsetActivity into its fields when ARouter injects it, and
 * keeps each field's current value when that extra is absent.
 */
package com.talberix.airpodsking.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The generated class for ARouter automatic injection.
 */
class `AddHeadsetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not an AddHeadsetActivity, and deviceAddress keeps its
        // default when the intent carries no extras bundle at all.
        val substitute = target as AddHeadsetActivity
        substitute.deviceAddress =
            if (substitute.intent.extras == null) {
                substitute.deviceAddress
            } else {
                substitute.intent.extras!!.getString(
                    "deviceAddress",
                    substitute.deviceAddress
                )
            }
        substitute.autoIdentifyCurrent = substitute.intent.getBooleanExtra(
            "autoIdentifyCurrent", substitute.autoIdentifyCurrent
        )
    }
}
