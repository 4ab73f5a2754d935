/*
 * Closes the headset list activity whenever the dialog it listens to is dismissed.
 */
package com.talberix.airpodsking.ui

import android.content.DialogInterface

class HeadsetListDismissListener(private val activity: HeadsetListActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
