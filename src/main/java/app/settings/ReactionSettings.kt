package app.settings

import android.content.Context
import com.squareup.moshi.Moshi

/** Settings for how the app reacts in the background; the permission check is given them. */
class ReactionSettings(context: Context, moshi: Moshi)
