/*
 * Shows one GuideItem read from the arguments and reports back through OnGuideSheetListener.
 * showSheet and dismissSheet drive the sheet. onActionClick decides whether the guide should end,
 * and onDismiss passes that decision on, so the listener hears onAction and then onDismiss with
 * the same flag.
 */
package com.talberix.guides.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.talberix.airpodsking.ui.MultiActionClickListener
import com.talberix.core.ui.view.bottomsheet.BaseBottomSheetFragment
import com.talberix.guides.databinding.GuideBottomSheetFragmentBinding
import com.talberix.guides.localization.GuidesLocalizationManager
import com.talberix.guides.model.GuideItem

/**
 * A guide item shown as a bottom sheet: its title, content and cover, with a play icon when it has
 * a video. The action button follows the item's deep link, which leaves the guide, or else goes on
 * to the next item.
 */
class GuideBottomSheetFragment : BaseBottomSheetFragment(), IGuideSheet {
    private var onGuideSheetListener: OnGuideSheetListener? = null
    /**
     * Set only in onActionClick, so a sheet closed without an action click reports false.
     */
    private var shouldExitSheetGuide = false
    /**
     * Set in showSheet before the asynchronous commit, so isShowing is true at once; onDismiss
     * clears it.
     */
    private var showing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needs the arguments set by newInstance; without them requireArguments throws.
        val item = requireArguments().getSerializable(KEY_GUIDE_ITEM) as GuideItem
        val binding = GuideBottomSheetFragmentBinding.inflate(inflater, container, false)
        binding.sheetTitle.text = GuidesLocalizationManager.getLocalizedText(item.title)
        binding.sheetContent.text = GuidesLocalizationManager.getLocalizedText(item.content)
        // With no actionTitle, the button keeps the layout's text.
        item.actionTitle?.let { binding.sheetAction.text = GuidesLocalizationManager.getLocalizedText(it) }
        if (item.imageUrl.isNullOrEmpty()) {
            binding.sheetCover.visibility = View.GONE
        } else {
            // Glide.with(this) ties the load to the fragment's lifecycle.
            Glide.with(this).load(item.imageUrl).into(binding.sheetCover)
        }
        binding.sheetPlayIcon.visibility = if (item.videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is set even when the icon is hidden, and the URLs it passes may be null or
        // empty.
        binding.sheetPlayIcon.setOnClickListener {
            onGuideSheetListener?.handleVideoPlay(requireContext(), item.videoUrl, item.imageUrl)
        }
        binding.sheetAction.setOnClickListener(MultiActionClickListener(2, this, item))
        return binding.root
    }

    /**
     * Runs for every dismissal, whichever way the sheet was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
        onGuideSheetListener?.onDismiss(shouldExitSheetGuide)
    }

    override fun showSheet(manager: FragmentManager) {
        showing = true
        show(manager, "guide_sheet")
    }

    override fun dismissSheet() {
        // Allowing state loss lets this run after the state has been saved, where dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    override fun isShowing(): Boolean = showing

    override fun setOnGuideSheetListener(listener: OnGuideSheetListener?) {
        onGuideSheetListener = listener
    }

    companion object {
        private const val KEY_GUIDE_ITEM = "guide_item"

        /** The action button: follows the item's deep link, which leaves the guide, or goes on. */
        @JvmStatic
        fun onActionClick(fragment: GuideBottomSheetFragment, item: GuideItem, view: View) = with(fragment) {
            // A null or empty deepLink gives false, and the guide goes on. Any link gives true:
            // the link is handled first, then onAction(true) is called, then the dismiss runs, and
            // its onDismiss reports true again.
            shouldExitSheetGuide = !item.deepLink.isNullOrEmpty()
            if (shouldExitSheetGuide) {
                onGuideSheetListener?.handleDeeplink(view.context, item.deepLink)
            }
            onGuideSheetListener?.onAction(shouldExitSheetGuide)
            dismissSheet()
        }

        @JvmStatic
        fun newInstance(item: GuideItem): GuideBottomSheetFragment =
            GuideBottomSheetFragment().apply { arguments = bundleOf(KEY_GUIDE_ITEM to item) }
    }
}
