/*
 * Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch), which no registry serves: an
 * AppCompatActivity that registers with its skin manager while started.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public class QMUIActivity extends AppCompatActivity {
    private QMUISkinManager skinManager;

    public void setSkinManager(QMUISkinManager skinManager) {
        if (this.skinManager != null) this.skinManager.unRegister(this);
        this.skinManager = skinManager;
        if (skinManager != null && getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (skinManager != null) skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) skinManager.unRegister(this);
    }
}
