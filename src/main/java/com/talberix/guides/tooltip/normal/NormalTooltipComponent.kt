/*
 * Builds one tooltip view from a GuideItem and passes its clicks to an OnTooltipListener. getView
 * inflates the layout and fills the title and content through GuidesLocalizationManager. It shows
 * an action button when the item has an action title, or a next button when an index is given and
 * there is no action title, and it wires the close button. The companion's static click entry
 * points both call handleAction, which reports the click and may then trigger a deep link and a
 * next guide.
 */
package com.talberix.guides.tooltip.normal

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import belrivex.ModelSelectClickListener
import com.talberix.airpodsking.ui.ViewClickListener
import com.talberix.guides.R
import com.talberix.guides.databinding.GuideNormalTooltipLayoutBinding
import com.talberix.guides.localization.GuidesLocalizationManager
import com.talberix.guides.model.GuideItem
import com.talberix.guides.tooltip.ITooltipComponent
import com.talberix.guides.tooltip.OnTooltipListener

/**
 * Every argument is optional; without a guideItem, getView returns the bare layout with no text
 * set and no click handlers.
 */
class NormalTooltipComponent (override var anchorPosition: Int = 2,
                              override var alignPosition: Int = 32,
                              private val guideItem: GuideItem? = null,
                              private val index: String? = null,
                              private val isLastTooltip: Boolean = false,
                              private val onTooltipListener: OnTooltipListener? = null): ITooltipComponent {

    companion object {
        const val TAG = "NormalTooltipComponent"

        /** The tooltip's action and next buttons for [item]: its deep link and next guide. */
        @JvmStatic
        fun onItemClick(component: NormalTooltipComponent, item: GuideItem, view: View) =
            component.handleAction(item.deepLink, item.nextGuideId)

        /**
         * Same call as onItemClick, so the action and next buttons lead to the same handling.
         */
        @JvmStatic
        fun onNextClick(component: NormalTooltipComponent, item: GuideItem, view: View) =
            component.handleAction(item.deepLink, item.nextGuideId)
    }

    /**
     * If a listener is set, clickAction is reported first, with true when a deep link is present.
     * A deep link and a next guide can both fire from one click, the link first. Example: an empty
     * deepLink with nextGuideId "g2" reports false and then triggers only the next guide.
     */
    private fun handleAction(deepLink: String?, nextGuideId: String?) {
        val isDeepLinkAction = !deepLink.isNullOrEmpty()
        onTooltipListener?.clickAction(isDeepLinkAction)
        if (isDeepLinkAction) {
            deepLink?.let {
                onTooltipListener?.triggerDeeplink(it)
            }
        }
        // TextUtils.isEmpty is true for null, so the !! below cannot fail.
        if (!TextUtils.isEmpty(nextGuideId)) {
            onTooltipListener?.triggerNextGuide(nextGuideId!!)
        }
    }

    private fun setTitleAndContent(title: TextView, content: TextView, item: GuideItem) {
        // Without a title, the content text moves into the title view with the Label2 style and
        // the content view is hidden; if content is also null, the title view keeps its layout
        // text.
        if (TextUtils.isEmpty(item.title)) {
            title.setTextAppearance(R.style.MyTextView_Label2)
            item.content?.let {
                title.text = GuidesLocalizationManager.getLocalizedText(it)
            }
            content.visibility = View.GONE
        } else {
            title.text = GuidesLocalizationManager.getLocalizedText(item.title!!)
            // A null content leaves the content view's layout text in place.
            item.content?.let {
                content.text = GuidesLocalizationManager.getLocalizedText(it)
            }
        }
    }

    private fun setTooltipAction(action: TextView, item: GuideItem) {
        // With no action title nothing changes here, so the action view keeps the visibility set
        // in the layout.
        if (!TextUtils.isEmpty(item.actionTitle)) {
            action.text = GuidesLocalizationManager.getLocalizedText(item.actionTitle!!)
            action.visibility = View.VISIBLE
            action.setOnClickListener(ViewClickListener(1, this, item))
        }
    }

    /**
     * Returns null only when no inflater is passed.
     */
    override fun getView(inflater: LayoutInflater?): View? {
        if (inflater != null) {
            // Inflated without a parent, so the returned root is not attached to anything.
            val binding = GuideNormalTooltipLayoutBinding.inflate(inflater)
            guideItem?.let { item ->
                val title = binding.tooltipTitle
                val content = binding.tooltipContent
                setTitleAndContent(title, content, item)

                val action = binding.tooltipAction
                setTooltipAction(action, item)

                // The position indicator appears whenever index is set, and the next button
                // appears only when the item also has no action title.
                index?.let {
                    binding.tooltipIndicator.text = GuidesLocalizationManager.getLocalizedText(it)
                    binding.tooltipIndicator.visibility = View.VISIBLE

                    if (TextUtils.isEmpty(item.actionTitle)) {
                        binding.tooltipNext.visibility = View.VISIBLE
                        // The last tooltip gets the success tint and the done icon in place of the
                        // interactive tint and the next icon.
                        val tint = if (isLastTooltip) R.color.colorSuccessB03 else R.color.colorInteractiveB02
                        binding.tooltipNextBg.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(inflater.context, tint))
                        binding.tooltipNextIcon.setText(if (isLastTooltip) R.string.icon_done else R.string.icon_next)
                        binding.tooltipNext.setOnClickListener(ModelSelectClickListener(2, this@NormalTooltipComponent, item))
                    }
                }

                // Set only inside guideItem's let block, so without an item the close button has
                // no handler.
                binding.tooltipClose.setOnClickListener {
                    onTooltipListener?.clickClose()
                }
            }
            return binding.root
        }
        return null
    }
}
