/*
 * Copies the selectDeviceModelValue extra into SelectBleDeviceActivity when initView calls
 * ARouter's inject. The field keeps its current value when the intent has no extras or the key is
 * absent.
 */
package com.talberix.airpodsking.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectBleDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectBleDeviceActivity
        // With null extras the run block is skipped and the elvis keeps the field; with no such
        // key, getString returns the field itself as the default.
        substitute.selectDeviceModelValue = substitute.intent.extras?.run {
            return@run getString("selectDeviceModelValue", substitute.selectDeviceModelValue)
        } ?: substitute.selectDeviceModelValue
    }
}
