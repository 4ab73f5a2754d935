/*
 * Shows a bottom-sheet dialog over a translucent-status window and, depending on a configured
 * display-time index, schedules a delayed task on the main thread. initWindow adjusts the window.
 * initViews builds and shows the sheet, maps the index from AppConstants to milliseconds and posts
 * the task. onDismiss ends the activity.
 */
package com.talberix.airpodsking.pods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.a_2;

import com.talberix.core.base.BaseActivity;
import com.talberix.core.base.vm.NoUsedViewModel;
import com.talberix.core.databinding.NoUsedBinding;

import app.ads.AppConstants;

import ui.sysalia.SysaLiaBottomSheet;

import logging.Logger;

import app.coord.StringFormatter;

import y5.b;
import y5.f;

@StabilityInferred(parameters = 0)
public final class EarPodsBottomSheetActivity extends BaseActivity<NoUsedViewModel, NoUsedBinding>
        implements DialogInterface.OnDismissListener {
    /**
     * Bound to the main looper, so the task posted from initViews runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SysaLiaBottomSheet dialog;
    public static final int $stable = 0;

    public EarPodsBottomSheetActivity() {
        super();
    }

    @Override
    public final void initWindow() {
        f bar = f.l(this);
        b params = bar.h;
        params.e = true;
        params.o = true;
        bar.f();
        // Lets the content draw under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        dialog = new SysaLiaBottomSheet(this);
        dialog.build(this).show();
        String[] options = AppConstants.OPTIONS;
        int index = AppConstants.getDisplayTimeIndex();
        long displayTime;
        // Indexes 1 to 6 map to 5, 10, 15, 20, 30 and 60 seconds; for example, index 3 gives 15000
        // ms. Any other index, including 0, falls to Integer.MAX_VALUE milliseconds.
        switch (index) {
            case 1:
                displayTime = 5000L;
                break;
            case 2:
                displayTime = 10000L;
                break;
            case 3:
                displayTime = 15000L;
                break;
            case 4:
                displayTime = 20000L;
                break;
            case 5:
                displayTime = 30000L;
                break;
            case 6:
                displayTime = 60000L;
                break;
            default:
                displayTime = 2147483647L;
                break;
        }
        Logger.log(StringFormatter.concat("Need displayTime: ", displayTime));
        // Only schedule the delayed task when a display time is set.
        if (AppConstants.getDisplayTimeIndex() != 0) {
            // The delay counts from now; an index outside 1 to 6 that is not 0 schedules the task
            // about 24.8 days out.
            handler.postDelayed(new a_2(this, 3), displayTime);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any dismissal of a dialog this listener is attached to closes the activity.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log("Intent : " + intent);
    }
}
