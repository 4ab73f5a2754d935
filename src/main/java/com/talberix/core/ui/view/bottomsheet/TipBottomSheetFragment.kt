/*
 * A bottom sheet that shows an optional title, optional text and an optional action that copies a
 * link to the clipboard. onCreate reads the string resource ids and the link from the arguments,
 * and onCreateView inflates the binding. onViewCreated then shows or hides each view depending on
 * whether its value was given. maxWidth also reads the arguments and falls back to a dimension
 * resource.
 */
package com.talberix.core.ui.view.bottomsheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talberix.core.R
import com.talberix.core.databinding.TipBottomSheetFragmentBinding

class TipBottomSheetFragment : BaseBottomSheetFragment() {
    
    /**
     * -1 means no title, and the title view is hidden.
     */
    var titleRes: Int = -1
    
    var contentRes: Int = -1
    
    /**
     * Null or empty hides the action view.
     */
    var moreLink: String? = null

    override val maxWidth: Int
        get() {
            // Missing arguments and a missing key both give -1, which picks the resource width, so
            // this is never -1 and the base class always caps the width.
            val width = arguments?.getInt(ARG_MAX_WIDTH, -1) ?: -1
            return if (width == -1) resources.getDimensionPixelSize(R.dimen.tip_bottom_sheet_width) else width
        }

    override fun getTheme(): Int {
        return R.style.GlipTheme_BottomSheetDialogTheme
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When arguments exist they replace values set directly on the properties, writing -1 or
        // null for any missing key.
        arguments?.let { bundle ->
            titleRes = bundle.getInt(ARG_TITLE_RES, -1)
            contentRes = bundle.getInt(ARG_CONTENT_RES, -1)
            moreLink = bundle.getString(ARG_MORE_LINK)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TipBottomSheetFragmentBinding.inflate(inflater, container, false)
        // Kept for onViewCreated, which runs after this.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (titleRes != -1) {
            binding.titleView.setText(titleRes)
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }

        if (contentRes != -1) {
            binding.contentView.setText(contentRes)
            binding.contentView.visibility = View.VISIBLE
        } else {
            binding.contentView.visibility = View.GONE
        }

        if (moreLink.isNullOrEmpty()) {
            binding.moreActionView.visibility = View.GONE
        } else {
            binding.moreActionView.visibility = View.VISIBLE
            binding.moreActionView.setOnClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The argument key is reused as the clip label.
                clipboard.setPrimaryClip(ClipData.newPlainText(ARG_MORE_LINK, moreLink))
            }
        }
    }

    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    private lateinit var binding: TipBottomSheetFragmentBinding

    companion object {
        private const val ARG_TITLE_RES = "titleRes"
        private const val ARG_CONTENT_RES = "contentRes"
        private const val ARG_MAX_WIDTH = "maxWidth"
        private const val ARG_MORE_LINK = "moreLink"
    }
}
