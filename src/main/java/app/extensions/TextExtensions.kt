package app.extensions

import androidx.annotation.StringRes
import app.storage.AppContext

/** The app's string [id], as the resources hold it (callers put in their own values). */
fun text(@StringRes id: Int): String = AppContext.get().getString(id)
