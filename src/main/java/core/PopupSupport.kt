/*
 * Any device below API 26 is reported as unsupported.
 */
package core

import android.os.Build

object PopupSupport {
    /** The popup is an application overlay window, which Android has from 8.0. */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
