/*
 * Shows a standard model with fixed drawable resources taken from the AirPodsModel: the single
 * view when model.isSingleImage() is true, otherwise the first/second pair.
 */
package app.brand.render

import android.view.View
import android.widget.ImageView
import app.earbud.PodDevice.AirPodsModel

/**
 * 标准机型渲染策略
 * 使用预定义的 drawable 资源展示耳机图片
 */
class ModelRenderStrategy(private val model: AirPodsModel) : EarphoneRenderStrategy {

    override fun render(
        ivFirst: ImageView,
        ivSecond: ImageView,
        tvSingle: ImageView,
        ivCurrentLink: ImageView
    ) {
        // INVISIBLE keeps the link indicator's layout space, unlike the brand strategy, which sets
        // it GONE.
        ivCurrentLink.visibility = View.INVISIBLE

        if (model.isSingleImage()) {
            tvSingle.visibility = View.VISIBLE
            ivFirst.visibility = View.GONE
            ivSecond.visibility = View.GONE
            tvSingle.setImageResource(model.singleImageRes())
        } else {
            tvSingle.visibility = View.GONE
            ivFirst.visibility = View.VISIBLE
            ivSecond.visibility = View.VISIBLE
            ivFirst.setImageResource(model.firstImageRes())
            ivSecond.setImageResource(model.secondImageRes())
        }
    }
}
