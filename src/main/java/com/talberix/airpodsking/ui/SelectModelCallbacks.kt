/*
 * Callers need no Context of their own. The event name is fixed, so every tap counts as the same
 * event.
 */
package com.talberix.airpodsking.ui

import app.storage.AppContext
import com.umeng.analytics.MobclickAgent

/** The select-model screen's analytics: a model tapped, under the event the model pages send. */
internal object SelectModelCallbacks {
    fun onModelSelected() = MobclickAgent.onEvent(AppContext.context(), "select_model_click_model")
}
