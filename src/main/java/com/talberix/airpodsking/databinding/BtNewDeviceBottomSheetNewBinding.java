/*
 * Holds typed references to the six views of the bt_new_device_bottom_sheet_new layout: a close
 * image and five custom state views, one each for connected, found, pair, pre-scan confirmation
 * and scan. inflate builds the tree and hands its root to bind. bind checks each id and builds the
 * instance only when all six are found, otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.widget.state.ConnectedStateView;
import com.talberix.airpodsking.widget.state.FoundStateViewNew;
import com.talberix.airpodsking.widget.state.PairStateView;
import com.talberix.airpodsking.widget.state.PreScanConfirmationView;
import com.talberix.airpodsking.widget.state.ScanStateView;
import com.talberix.airpodsking.R;

/**
 * Only the close image is a plain widget; the other fields are custom views, so the layout must
 * declare those classes under these ids.
 */
public final class BtNewDeviceBottomSheetNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConnectedStateView connectedStateView;

    @NonNull
    public final FoundStateViewNew foundStateView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final PairStateView pairStateView;

    @NonNull
    public final PreScanConfirmationView preScanConfirmationView;

    @NonNull
    public final ScanStateView scanStateView;

    /**
     * Private and reached only from bind; arguments follow field order.
     */
    private BtNewDeviceBottomSheetNewBinding(@NonNull FrameLayout rootView,
            @NonNull ConnectedStateView connectedStateView, @NonNull FoundStateViewNew foundStateView,
            @NonNull ImageView ivClose, @NonNull PairStateView pairStateView,
            @NonNull PreScanConfirmationView preScanConfirmationView,
            @NonNull ScanStateView scanStateView) {
        this.rootView = rootView;
        this.connectedStateView = connectedStateView;
        this.foundStateView = foundStateView;
        this.ivClose = ivClose;
        this.pairStateView = pairStateView;
        this.preScanConfirmationView = preScanConfirmationView;
        this.scanStateView = scanStateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtNewDeviceBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtNewDeviceBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root; attaching, when asked for,
        // is done by hand before binding.
        View root = inflater.inflate(R.layout.bt_new_device_bottom_sheet_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtNewDeviceBottomSheetNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block with id holding the missing id; for example,
        // if only pairStateView is absent, the message names pairStateView.
        missingId: {
            id = R.id.connectedStateView;
            ConnectedStateView connectedStateView = ViewBindings.findChildViewById(rootView, id);
            if (connectedStateView == null) {
                break missingId;
            }

            id = R.id.foundStateView;
            FoundStateViewNew foundStateView = ViewBindings.findChildViewById(rootView, id);
            if (foundStateView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pairStateView;
            PairStateView pairStateView = ViewBindings.findChildViewById(rootView, id);
            if (pairStateView == null) {
                break missingId;
            }

            id = R.id.preScanConfirmationView;
            PreScanConfirmationView preScanConfirmationView = ViewBindings.findChildViewById(rootView, id);
            if (preScanConfirmationView == null) {
                break missingId;
            }

            id = R.id.scanStateView;
            ScanStateView scanStateView = ViewBindings.findChildViewById(rootView, id);
            if (scanStateView == null) {
                break missingId;
            }

            // All six views were found; the root must be a FrameLayout or this cast throws a
            // ClassCastException.
            return new BtNewDeviceBottomSheetNewBinding((FrameLayout) rootView, connectedStateView,
                    foundStateView, ivClose, pairStateView, preScanConfirmationView, scanStateView);
        }
        // Only reached through a break; the id becomes its full resource name so the error message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
