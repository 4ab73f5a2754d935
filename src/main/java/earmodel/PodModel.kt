/*
 * A caller picks one model and calls bind with the card's four image views. Each model only sets
 * its own views visible and never hides the others, so views shown by an earlier bind stay
 * visible.
 */
package earmodel

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.brand.BrandEarphoneInfo
import app.earbud.PodDevice
import com.bumptech.glide.Glide
import java.io.File

/** What the device card's picture shows: a model's earbuds, a brand's photo, or no device. */
sealed interface PodModel {
    fun bind(left: ImageView, right: ImageView, single: ImageView, none: ImageView)
}

/** A known model: its two earbuds, or its one image for a single unit. */
class ConnectedEarModel(private val model: PodDevice.AirPodsModel) : PodModel {
    override fun bind(left: ImageView, right: ImageView, single: ImageView, none: ImageView) {
        if (model.isSingleUnit) {
            single.setImageResource(model.singleImageRes)
            single.visibility = View.VISIBLE
        } else {
            left.setImageResource(model.leftImageRes)
            right.setImageResource(model.rightImageRes)
            left.visibility = View.VISIBLE
            right.visibility = View.VISIBLE
        }
    }
}

/** A brand earphone from the catalog, shown by its photo. */
class ContextEarModel(private val context: Context, private val brandInfo: BrandEarphoneInfo) : PodModel {
    override fun bind(left: ImageView, right: ImageView, single: ImageView, none: ImageView) {
        // Glide loads the file off the main thread and sets it into single later, tied to the
        // context's lifecycle; single is shown at once.
        Glide.with(context).load(File(brandInfo.primaryImagePath)).into(single)
        single.visibility = View.VISIBLE
    }
}

/**
 * Used when there is no device: it shows the none view and touches no image.
 */
class NoDeviceModel : PodModel {
    override fun bind(left: ImageView, right: ImageView, single: ImageView, none: ImageView) {
        none.visibility = View.VISIBLE
    }
}
