/*
 * A no-argument action that only logs a message under the dialog's tag.
 */
package app.ui

import logging.Logger

class NotLoadedAction(private val dialog: AwardDialog): () -> Unit {
    override fun invoke() {
        Logger.d(dialog.tag, "请先加载广告或等待广告加载完毕后再展示广告")
    }
}
