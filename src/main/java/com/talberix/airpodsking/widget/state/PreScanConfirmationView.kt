/*
 * Inflates view_prescan_confirmation into itself and exposes its binding for callers to use.
 * mediaPlayer and loadingAnimator are public holders that this class never assigns, starts or
 * releases, so any caller that sets them also has to stop and free them.
 */
package com.talberix.airpodsking.widget.state

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ViewPrescanConfirmationBinding

class PreScanConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    val binding: ViewPrescanConfirmationBinding

    var mediaPlayer: MediaPlayer? = null

    var loadingAnimator: ObjectAnimator? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_prescan_confirmation, this, true)
        binding = ViewPrescanConfirmationBinding.bind(view)
    }
}
