/*
 * Coil success callback that logs the loaded carousel image's index at info level.
 */
package app.ui.modeldetail

import android.util.Log
import coil.compose.AsyncImagePainter

class ImageLoadSuccessLogger(val index: Int) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        Log.i("devtag", "✅ 轮播图片加载成功 #${index}")
    }
}
