/*
 * Activity reachable at the ARouter path /ui/headset/list. It keeps the default window and, in
 * initViews, shows a device bottom sheet from BtDeviceBottomSheet with a
 * HeadsetListDismissListener attached.
 */
package com.talberix.airpodsking.ui;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberix.airpodsking.widget.BtDeviceBottomSheet;
import com.talberix.core.base.vm.NoUsedViewModel;
import com.talberix.core.databinding.NoUsedBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

@Route(path = "/ui/headset/list")
@StabilityInferred(parameters = 0)
public final class HeadsetListActivity extends Hilt_HeadsetListActivity<NoUsedViewModel, NoUsedBinding> {
    public static final int $stable = 0;

    /**
     * Left empty, so the window keeps the defaults set up by the base classes.
     */
    @Override
    public final void initWindow() {
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        QMUIBottomSheet sheet = new BtDeviceBottomSheet().createBottomSheet(this);
        // The listener is attached before show, so a dismissal at any time after showing reaches
        // it.
        sheet.setOnDismissListener(new HeadsetListDismissListener(this));
        sheet.show();
    }
}
