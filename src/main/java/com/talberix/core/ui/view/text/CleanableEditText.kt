package com.talberix.core.ui.view.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The feedback screen's text field. */
class CleanableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
