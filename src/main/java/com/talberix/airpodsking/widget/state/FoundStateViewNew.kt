/*
 * Inflates view_found_state_new into itself and exposes its binding to callers. mediaPlayer is a
 * public holder that this class never creates, starts or releases, so whoever assigns it manages
 * its lifecycle.
 */
package com.talberix.airpodsking.widget.state

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ViewFoundStateNewBinding

class FoundStateViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    val binding: ViewFoundStateNewBinding

    var mediaPlayer: MediaPlayer? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_found_state_new, this, true)
        binding = ViewFoundStateNewBinding.bind(view)
    }
}
