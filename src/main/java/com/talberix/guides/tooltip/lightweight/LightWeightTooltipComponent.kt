/*
 * getView inflates the card, fills it from the guide item through the localization manager, and
 * sends a card tap to the listener through onViewClick. With no item the layout's own texts stay,
 * and with no listener a tap does nothing. The defaults 2 and 16 are ANCHOR_BOTTOM and
 * ALIGN_UNSPECIFIED.
 */
package com.talberix.guides.tooltip.lightweight

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.talberix.guides.databinding.GuideLightWeightTooltipLayoutBinding
import com.talberix.guides.localization.GuidesLocalizationManager
import com.talberix.guides.model.GuideItem
import com.talberix.guides.tooltip.ITooltipComponent
import com.talberix.guides.tooltip.OnTooltipListener

/**
 * The light-weight tooltip's card: the item's title (hidden when it has none) and content; a tap
 * on the card closes it.
 */
class LightWeightTooltipComponent(
    override var anchorPosition: Int = 2,
    override var alignPosition: Int = 16,
    private val guideItem: GuideItem? = null,
    private val onTooltipListener: OnTooltipListener? = null
) : ITooltipComponent {

    override fun getView(inflater: LayoutInflater?): View? {
        // A null inflater returns null before anything is inflated.
        val binding = GuideLightWeightTooltipLayoutBinding.inflate(inflater ?: return null)
        guideItem?.let { item ->
            if (TextUtils.isEmpty(item.title)) {
                binding.tooltipTitle.visibility = View.GONE
            } else {
                binding.tooltipTitle.text = GuidesLocalizationManager.getLocalizedText(item.title!!)
            }
            item.content?.let {
                binding.tooltipContent.text = GuidesLocalizationManager.getLocalizedText(it)
            }
        }
        // Each getView call builds a new view whose click listener holds this component.
        binding.cardView.setOnClickListener { onViewClick(this, it) }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onViewClick(component: LightWeightTooltipComponent, view: View) {
            component.onTooltipListener?.clickClose()
        }
    }
}
