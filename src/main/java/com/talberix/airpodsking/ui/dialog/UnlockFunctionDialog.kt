/*
 * Shows a modal panel that reports ad-watch progress toward unlocking and cannot be dismissed by
 * an outside touch or the back key. onCreate inflates the layout, wires the close views, fills in
 * the progress once and posts a pixel offset to the content's parent. updateProgress reads
 * getSeeAwardCount() each time it runs. onWindowFocusChanged calls it again whenever focus
 * returns, and once the count equals 2 the dialog shows a toast and dismisses itself.
 */
package com.talberix.airpodsking.ui.dialog

import ads.getSeeAwardCount
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.ActionClickListener
import com.talberix.airpodsking.ui.ClickDispatcher
import listeners.ClickDismissListener
import toast.ToastUtils
import views.ContentOffsetRunnable

class UnlockFunctionDialog(activity: FragmentActivity) : AppCompatDialog(activity, R.style.Theme_Base_Dialog) {

    private val context: Context = activity
    private lateinit var contentView: View
    private lateinit var closeButton: View
    private var progressText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setCanceledOnTouchOutside(false) // 设为false需要手动关闭
        val view = View.inflate(getContext(), R.layout.dialog_ad_lock, null)
        
        contentView = view.findViewById(R.id.cl_content)
        closeButton = view.findViewById(R.id.iv_close)
        // progressText stays nullable, so updateProgress does nothing if the layout lacks this
        // view.
        progressText = view.findViewById<TextView>(R.id.progressTextView)
        
        view.findViewById<View>(R.id.v_touch_close).setOnClickListener(ClickDismissListener())
        closeButton.setOnClickListener(ActionClickListener(this, 2))

        // This fills in the progress once at creation. Later refreshes come only from focus
        // changes.
        updateProgress()
        
        // 12dp 换算为像素，交给父布局在其消息队列中处理内容区域
        val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        val parentView = contentView.parent as View
        // The runnable waits in the parent's queue and runs after this onCreate has returned and
        // the view is attached.
        parentView.post(ContentOffsetRunnable(contentView, parentView, offset))
        contentView.setOnClickListener(ClickDispatcher(this, 5))
        
        setContentView(view)
    }

    private fun updateProgress() {
        progressText?.let {
            // The count and the fixed target "2" are both passed as strings, so progress_format
            // must take two string arguments. For example, a count of 1 is formatted with "1" and
            // "2".
            it.text = String.format(
                    context.getString(R.string.progress_format), 
                    getSeeAwardCount().toString(), 
                    "2"
            )
            
            // This is an exact match, so only a count of 2 shows the toast and closes the dialog.
            // A count of 0, 1 or 3 leaves it open.
            if (getSeeAwardCount() == 2) {
                ToastUtils.show(1, "已完成广告观看，解锁全部功能")
                dismiss()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true swallows the back key, so only the close views can end the dialog. All
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time the window regains focus the count is read again, so progress made elsewhere
        // shows up here and can close the dialog.
        if (hasFocus) {
            // 获得焦点时刷新进度
            updateProgress()
        }
    }
}
