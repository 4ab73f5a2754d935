/*
 * Wraps a WeChat SDK payment response so LiveEventBus can deliver it to observers.
 */
package com.talberix.pay.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.tencent.mm.opensdk.modelbase.BaseResp

data class WxResponsePayEvent(val response: BaseResp) : LiveEvent
