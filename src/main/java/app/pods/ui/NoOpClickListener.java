/*
 * Click listener whose action depends on an int kind: kind 0 opens the "/ui/main" route through
 * ARouter, and every other kind ignores the click.
 */
package app.pods.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                ARouter.getInstance().build("/ui/main").navigation();
                return;
            default:
                return;
        }
    }
}
