/*
 * Copies the route's extras into SelectModelActivity's fields at injection. Each read falls back
 * to the field's current value, so defaults set before inject survive.
 */
package com.talberix.airpodsking.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The generated class for ARouter automatic injection: the route's device and mode extras; a
 * missing extra keeps the field's current value.
 */
class `SelectModelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectModelActivity
        // extras is null when the intent carries none, and the elvis then keeps the field.
        // Bundle.getString with a default also returns that default when the key maps to null.
        substitute.deviceAddress = substitute.intent.extras?.getString("deviceAddress", substitute.deviceAddress) ?: substitute.deviceAddress
        substitute.deviceName = substitute.intent.extras?.getString("deviceName", substitute.deviceName) ?: substitute.deviceName
        substitute.selectModel = substitute.intent.getBooleanExtra("selectModel", substitute.selectModel)
    }
}
