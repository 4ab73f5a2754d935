/*
 * Closes the given SelectModelComposeActivity when invoked as a no-argument callback.
 */
package com.talberix.airpodsking.ui

/** 关闭当前Activity */
internal class FinishActivityAction(private val activity: SelectModelComposeActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
