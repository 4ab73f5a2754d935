package app.extensions

import androidx.annotation.StringRes
import app.storage.AppContext

/** The app's string [id], with [args] put into its format. */
fun text(@StringRes id: Int, vararg args: Any): String = AppContext.get().getString(id, *args)
