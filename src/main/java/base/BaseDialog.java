/*
 * Dialog that remembers the view it is given so callers can read it back, and on every show sizes
 * its window to widthRatio of the display width, with the height wrapping the content.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog whose content view is set from code (as contentView or rootView) and whose width is a
 * fraction of the screen's.
 */
public class BaseDialog extends Dialog {
    private View contentView;
    private float widthRatio = 1f;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    public View getRootView() {
        return contentView;
    }

    public void setRootView(View view) {
        // Routed through setContentView, so the root and content getters always return the same
        // view.
        setContentView(view);
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Recomputed on each show, so a ratio changed later applies the next time; e.g. a
            // 1080-pixel display at 0.8 gives 864, the int cast dropping any fraction.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
