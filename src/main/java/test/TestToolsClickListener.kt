/*
 * A click opens the "/ui/debug" route through ARouter, starting it from the clicked view's own
 * context.
 */
package test

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** The ad test page's test-tools button ([kind] 1, the only one used): opens the debug page. */
class TestToolsClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/ui/debug").navigation(v.context)
    }
}
