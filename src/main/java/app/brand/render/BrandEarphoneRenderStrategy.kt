/*
 * Shows brand earphone pictures from image files on disk, using the single view or the left/right
 * pair according to brandInfo.isSingleUnit. render decides which views are visible and gives each
 * visible view a path for loadBrandImage. loadBrandImage shows the built-in ic_earphones_filled
 * drawable when the file is missing or unreadable, or when the load throws. Otherwise it loads the
 * file through Glide with a listener that logs failures.
 */
package app.brand.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.brand.BrandEarphoneInfo
import logging.Logger
import com.bumptech.glide.Glide
import g3.r_2
import v3.e
import java.io.File

/**
 * 品牌耳机渲染策略
 * 加载外部图片文件展示品牌耳机
 */
class BrandEarphoneRenderStrategy(
    private val context: Context,
    private val brandInfo: BrandEarphoneInfo
) : EarphoneRenderStrategy {

    override fun render(
        ivFirst: ImageView,
        ivSecond: ImageView,
        tvSingle: ImageView,
        ivCurrentLink: ImageView
    ) {
        // GONE, not INVISIBLE, so the link indicator takes no layout space while a brand image is
        // shown.
        ivCurrentLink.visibility = View.GONE

        if (brandInfo.isSingleUnit) {
            tvSingle.visibility = View.VISIBLE
            ivFirst.visibility = View.GONE
            ivSecond.visibility = View.GONE
            loadBrandImage(tvSingle, brandInfo.primaryImagePath)
        } else {
            tvSingle.visibility = View.GONE
            ivFirst.visibility = View.VISIBLE
            ivSecond.visibility = View.VISIBLE
            // 加载两张图：优先使用 allImagePaths 中的两张
            val leftPath = brandInfo.allImagePaths.getOrNull(0) ?: brandInfo.primaryImagePath
            // Each side falls back to primaryImagePath on its own: with allImagePaths = ["a.png"],
            // the left shows a.png and the right shows primaryImagePath.
            val rightPath = brandInfo.allImagePaths.getOrNull(1) ?: brandInfo.primaryImagePath
            loadBrandImage(ivFirst, leftPath)
            loadBrandImage(ivSecond, rightPath)
        }
    }

    fun loadBrandImage(target: ImageView, path: String) {
        try {
            val imageFile = File(path)
            if (!imageFile.exists()) {
                target.setImageResource(R.drawable.ic_earphones_filled)
                return
            }
            if (!imageFile.canRead()) {
                target.setImageResource(R.drawable.ic_earphones_filled)
                return
            }
            // The application context is used when it is present, so the Glide request is tied to
            // the application rather than to the passed context.
            Glide.with(context.applicationContext ?: context)
                .load(imageFile)
                .d(g3.l_2.a)
                .k()
                .f()
                .z(object : e<Drawable> {
                    override fun b(e: r_2?) {
                        val message = "brand_image_load_failed path=$path message=${e?.message}"
                        // A non-null e is logged at error level with its throwable; a null e still
                        // leaves a debug entry carrying the path.
                        e?.let { Logger.error("MANUAL_MODEL_TRACE", message, it) }
                            ?: Logger.debug("MANUAL_MODEL_TRACE", message)
                        e?.e("BrandEarphoneRenderStrategy")
                    }

                    override fun a(resource: Drawable?) {
                    }
                })
                .into(target)
        } catch (e: Exception) {
            Logger.error("MANUAL_MODEL_TRACE", "brand_image_exception path=$path", e)
            target.setImageResource(R.drawable.ic_earphones_filled)
        }
    }
}
