/*
 * Registers the float view in FloatWindowManager.floatViews under config.floatTag once it has been
 * shown. A hidden result leaves the map unchanged. floatTag must be non-null when isShow is true.
 */
package floatwindow

import com.lzf.easyfloat.data.FloatConfig

class FloatTagCallback(
    private val config: FloatConfig,
    private val floatView: FloatWindowEntry
) : FloatWindowEntry.Callback {

    override fun onFinished(isShow: Boolean) {
        if (isShow) FloatWindowManager.floatViews[config.floatTag!!] = floatView
    }

}
