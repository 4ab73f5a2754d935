/*
 * Coil error callback that logs the carousel image index and the throwable's message at error
 * level.
 */
package app.ui.modeldetail

import android.util.Log
import coil.compose.AsyncImagePainter

class ImageLoadErrorLogger(val index: Int) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        Log.e("devtag", "❌ 轮播图片加载失败 #${index}")
        Log.e("devtag", "错误: ${it.result.throwable?.message}")
    }
}
