/*
 * Holds typed references to the 51 id'd views of the bt_new_device_bottom_sheet layout, so callers
 * reach its buttons, images, texts, linear layouts, custom layout and video surfaces without
 * repeated id lookups. The static inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind resolves every required id in a fixed order and only then calls the
 * private constructor. A binding therefore exists only when every view was found, and the first
 * absent one ends the process with a NullPointerException naming its resource.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.pods.ui.PodConnectNewDeviceLayout;
import com.talberix.guides.R;

/**
 * Implements ViewBinding, whose single contract is getRoot; everything else here is the typed
 * fields plus the static factories.
 */
public final class BtNewDeviceBottomSheetBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view object bind received, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and non-null once an instance exists, because bind passes the
     * constructor only views it has already checked against null.
     */
    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageView ivBondLoading;

    @NonNull
    public final ImageView ivCaseBatteryImg;

    @NonNull
    public final ImageView ivCasePod;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivConnectLoading;

    @NonNull
    public final ImageView ivConnectModel;

    @NonNull
    public final ImageView ivFoundModel;

    @NonNull
    public final ImageView ivLeftBatteryImg;

    @NonNull
    public final ImageView ivLeftPod;

    @NonNull
    public final ImageView ivModel;

    @NonNull
    public final ImageView ivNoDevice;

    @NonNull
    public final ImageView ivObtainLoading;

    @NonNull
    public final ImageView ivPair;

    @NonNull
    public final ImageView ivPairLoading;

    @NonNull
    public final ImageView ivRightBatteryImg;

    @NonNull
    public final ImageView ivRightPod;

    @NonNull
    public final ImageView ivSinglePodBatteryImg;

    @NonNull
    public final ImageView ivSinglePodModel;

    @NonNull
    public final ImageView leftInEarImg;

    @NonNull
    public final LinearLayout llConnect;

    @NonNull
    public final LinearLayout llConnectedState;

    @NonNull
    public final LinearLayout llFoundState;

    @NonNull
    public final LinearLayout llObtainSignal;

    @NonNull
    public final LinearLayout llPair;

    @NonNull
    public final LinearLayout llPairState;

    @NonNull
    public final LinearLayout llScanState;

    /**
     * Typed as the custom PodConnectNewDeviceLayout, so the layout must declare that exact class
     * (or a subclass) under this id.
     */
    @NonNull
    public final PodConnectNewDeviceLayout newDeviceLayout;

    @NonNull
    public final ImageView rightInEarImg;

    @NonNull
    public final TextView tvBondLoading;

    @NonNull
    public final TextView tvBondTip;

    @NonNull
    public final TextView tvCaseCharge;

    @NonNull
    public final TextView tvConnectedDeviceTitle;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvFoundDevice;

    @NonNull
    public final TextView tvFoundDeviceState;

    @NonNull
    public final TextView tvLeftCharge;

    @NonNull
    public final TextView tvManualPair;

    @NonNull
    public final TextView tvPairDeviceTitle;

    @NonNull
    public final TextView tvPairState;

    @NonNull
    public final TextView tvPairTip;

    @NonNull
    public final TextView tvRetryConnect;

    @NonNull
    public final TextView tvRightCharge;

    @NonNull
    public final TextView tvSinglePodCharge;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The video fields mix VideoView and TextureView; each field's type fixes which view class the
     * layout must use under that id.
     */
    @NonNull
    public final VideoView videoCase;

    @NonNull
    public final TextureView videoModel;

    @NonNull
    public final TextureView videoModelConnect;

    @NonNull
    public final VideoView videoPod;

    /**
     * Private, so bind is the only way to build an instance. Arguments are positional in field
     * order, and many share a type (nineteen ImageView parameters), so a swapped pair would still
     * compile but wire the wrong views to the fields.
     */
    private BtNewDeviceBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull Button btnDone,
            @NonNull Button btnNext, @NonNull ImageView ivBondLoading,
            @NonNull ImageView ivCaseBatteryImg, @NonNull ImageView ivCasePod,
            @NonNull ImageView ivClose, @NonNull ImageView ivConnectLoading,
            @NonNull ImageView ivConnectModel, @NonNull ImageView ivFoundModel,
            @NonNull ImageView ivLeftBatteryImg, @NonNull ImageView ivLeftPod,
            @NonNull ImageView ivModel, @NonNull ImageView ivNoDevice,
            @NonNull ImageView ivObtainLoading, @NonNull ImageView ivPair,
            @NonNull ImageView ivPairLoading, @NonNull ImageView ivRightBatteryImg,
            @NonNull ImageView ivRightPod, @NonNull ImageView ivSinglePodBatteryImg,
            @NonNull ImageView ivSinglePodModel, @NonNull ImageView leftInEarImg,
            @NonNull LinearLayout llConnect, @NonNull LinearLayout llConnectedState,
            @NonNull LinearLayout llFoundState, @NonNull LinearLayout llObtainSignal,
            @NonNull LinearLayout llPair, @NonNull LinearLayout llPairState,
            @NonNull LinearLayout llScanState, @NonNull PodConnectNewDeviceLayout newDeviceLayout,
            @NonNull ImageView rightInEarImg, @NonNull TextView tvBondLoading,
            @NonNull TextView tvBondTip, @NonNull TextView tvCaseCharge,
            @NonNull TextView tvConnectedDeviceTitle, @NonNull TextView tvError,
            @NonNull TextView tvFoundDevice, @NonNull TextView tvFoundDeviceState,
            @NonNull TextView tvLeftCharge, @NonNull TextView tvManualPair,
            @NonNull TextView tvPairDeviceTitle, @NonNull TextView tvPairState,
            @NonNull TextView tvPairTip, @NonNull TextView tvRetryConnect,
            @NonNull TextView tvRightCharge, @NonNull TextView tvSinglePodCharge,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull VideoView videoCase,
            @NonNull TextureView videoModel, @NonNull TextureView videoModelConnect,
            @NonNull VideoView videoPod) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
        // done them first.
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnNext = btnNext;
        this.ivBondLoading = ivBondLoading;
        this.ivCaseBatteryImg = ivCaseBatteryImg;
        this.ivCasePod = ivCasePod;
        this.ivClose = ivClose;
        this.ivConnectLoading = ivConnectLoading;
        this.ivConnectModel = ivConnectModel;
        this.ivFoundModel = ivFoundModel;
        this.ivLeftBatteryImg = ivLeftBatteryImg;
        this.ivLeftPod = ivLeftPod;
        this.ivModel = ivModel;
        this.ivNoDevice = ivNoDevice;
        this.ivObtainLoading = ivObtainLoading;
        this.ivPair = ivPair;
        this.ivPairLoading = ivPairLoading;
        this.ivRightBatteryImg = ivRightBatteryImg;
        this.ivRightPod = ivRightPod;
        this.ivSinglePodBatteryImg = ivSinglePodBatteryImg;
        this.ivSinglePodModel = ivSinglePodModel;
        this.leftInEarImg = leftInEarImg;
        this.llConnect = llConnect;
        this.llConnectedState = llConnectedState;
        this.llFoundState = llFoundState;
        this.llObtainSignal = llObtainSignal;
        this.llPair = llPair;
        this.llPairState = llPairState;
        this.llScanState = llScanState;
        this.newDeviceLayout = newDeviceLayout;
        this.rightInEarImg = rightInEarImg;
        this.tvBondLoading = tvBondLoading;
        this.tvBondTip = tvBondTip;
        this.tvCaseCharge = tvCaseCharge;
        this.tvConnectedDeviceTitle = tvConnectedDeviceTitle;
        this.tvError = tvError;
        this.tvFoundDevice = tvFoundDevice;
        this.tvFoundDeviceState = tvFoundDeviceState;
        this.tvLeftCharge = tvLeftCharge;
        this.tvManualPair = tvManualPair;
        this.tvPairDeviceTitle = tvPairDeviceTitle;
        this.tvPairState = tvPairState;
        this.tvPairTip = tvPairTip;
        this.tvRetryConnect = tvRetryConnect;
        this.tvRightCharge = tvRightCharge;
        this.tvSinglePodCharge = tvSinglePodCharge;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.videoCase = videoCase;
        this.videoModel = videoModel;
        this.videoModelConnect = videoModelConnect;
        this.videoPod = videoPod;
    }

    /**
     * The covariant return narrows ViewBinding's View to FrameLayout; each call returns the same
     * root, never a new view.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the inflater then has no parent to build LayoutParams from, so the
     * layout root's layout_ attributes are not turned into params until some container adds the
     * view.
     */
    @NonNull
    public static BtNewDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static BtNewDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater. Attaching there would make inflate return the
        // parent rather than the layout's own root, which bind needs; the parent is used only to
        // build LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.bt_new_device_bottom_sheet, parent, false);
        if (attachToParent) {
            // Adds the root before binding, so if bind then throws, the half-used root is already
            // in the parent's hierarchy.
            parent.addView(root);
        }
        // Shared path for both inflate overloads; all lookups and checks happen in bind.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a FrameLayout that contains every
     * required id; otherwise it throws instead of returning null.
     */
    @NonNull
    public static BtNewDeviceBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out to the code after the block, skipping the
        // constructor, with id still holding the id that failed.
        missingId: {
            // Lookups run in alphabetical order of id name, so when several views are missing only
            // the first by that order is reported. For example, if btnDone through ivCasePod are
            // found but ivClose is absent, id equals R.id.ivClose at the break and the message
            // names ivClose.
            id = R.id.btnDone;
            // findChildViewById is generic, so the type comes from the declared variable; a view
            // of another class under this id causes a ClassCastException here rather than a null.
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivBondLoading;
            ImageView ivBondLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivBondLoading == null) {
                break missingId;
            }

            id = R.id.ivCaseBatteryImg;
            ImageView ivCaseBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (ivCaseBatteryImg == null) {
                break missingId;
            }

            id = R.id.ivCasePod;
            ImageView ivCasePod = ViewBindings.findChildViewById(rootView, id);
            if (ivCasePod == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivConnectLoading;
            ImageView ivConnectLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectLoading == null) {
                break missingId;
            }

            id = R.id.ivConnectModel;
            ImageView ivConnectModel = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectModel == null) {
                break missingId;
            }

            id = R.id.ivFoundModel;
            ImageView ivFoundModel = ViewBindings.findChildViewById(rootView, id);
            if (ivFoundModel == null) {
                break missingId;
            }

            // Left, right, case and single-pod images are each looked up independently; none is
            // optional, even if a given screen shows only some of them.
            id = R.id.ivLeftBatteryImg;
            ImageView ivLeftBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBatteryImg == null) {
                break missingId;
            }

            id = R.id.ivLeftPod;
            ImageView ivLeftPod = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftPod == null) {
                break missingId;
            }

            id = R.id.ivModel;
            ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
            if (ivModel == null) {
                break missingId;
            }

            id = R.id.ivNoDevice;
            ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDevice == null) {
                break missingId;
            }

            id = R.id.ivObtainLoading;
            ImageView ivObtainLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivObtainLoading == null) {
                break missingId;
            }

            id = R.id.ivPair;
            ImageView ivPair = ViewBindings.findChildViewById(rootView, id);
            if (ivPair == null) {
                break missingId;
            }

            id = R.id.ivPairLoading;
            ImageView ivPairLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivPairLoading == null) {
                break missingId;
            }

            id = R.id.ivRightBatteryImg;
            ImageView ivRightBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBatteryImg == null) {
                break missingId;
            }

            id = R.id.ivRightPod;
            ImageView ivRightPod = ViewBindings.findChildViewById(rootView, id);
            if (ivRightPod == null) {
                break missingId;
            }

            id = R.id.ivSinglePodBatteryImg;
            ImageView ivSinglePodBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (ivSinglePodBatteryImg == null) {
                break missingId;
            }

            id = R.id.ivSinglePodModel;
            ImageView ivSinglePodModel = ViewBindings.findChildViewById(rootView, id);
            if (ivSinglePodModel == null) {
                break missingId;
            }

            id = R.id.leftInEarImg;
            ImageView leftInEarImg = ViewBindings.findChildViewById(rootView, id);
            if (leftInEarImg == null) {
                break missingId;
            }

            // From here the LinearLayout containers are looked up; like the leaf views they must
            // all be present for binding to succeed.
            id = R.id.llConnect;
            LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
            if (llConnect == null) {
                break missingId;
            }

            id = R.id.llConnectedState;
            LinearLayout llConnectedState = ViewBindings.findChildViewById(rootView, id);
            if (llConnectedState == null) {
                break missingId;
            }

            id = R.id.llFoundState;
            LinearLayout llFoundState = ViewBindings.findChildViewById(rootView, id);
            if (llFoundState == null) {
                break missingId;
            }

            id = R.id.llObtainSignal;
            LinearLayout llObtainSignal = ViewBindings.findChildViewById(rootView, id);
            if (llObtainSignal == null) {
                break missingId;
            }

            id = R.id.llPair;
            LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
            if (llPair == null) {
                break missingId;
            }

            id = R.id.llPairState;
            LinearLayout llPairState = ViewBindings.findChildViewById(rootView, id);
            if (llPairState == null) {
                break missingId;
            }

            id = R.id.llScanState;
            LinearLayout llScanState = ViewBindings.findChildViewById(rootView, id);
            if (llScanState == null) {
                break missingId;
            }

            // The custom layout is found by id like any other view; its class must match
            // PodConnectNewDeviceLayout or the assignment fails with a ClassCastException.
            id = R.id.newDeviceLayout;
            PodConnectNewDeviceLayout newDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (newDeviceLayout == null) {
                break missingId;
            }

            id = R.id.rightInEarImg;
            ImageView rightInEarImg = ViewBindings.findChildViewById(rootView, id);
            if (rightInEarImg == null) {
                break missingId;
            }

            // The seventeen TextView lookups follow, still in name order, which is why
            // rightInEarImg came just before them.
            id = R.id.tvBondLoading;
            TextView tvBondLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvBondLoading == null) {
                break missingId;
            }

            id = R.id.tvBondTip;
            TextView tvBondTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBondTip == null) {
                break missingId;
            }

            id = R.id.tvCaseCharge;
            TextView tvCaseCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseCharge == null) {
                break missingId;
            }

            id = R.id.tvConnectedDeviceTitle;
            TextView tvConnectedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedDeviceTitle == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvFoundDevice;
            TextView tvFoundDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvFoundDevice == null) {
                break missingId;
            }

            id = R.id.tvFoundDeviceState;
            TextView tvFoundDeviceState = ViewBindings.findChildViewById(rootView, id);
            if (tvFoundDeviceState == null) {
                break missingId;
            }

            id = R.id.tvLeftCharge;
            TextView tvLeftCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftCharge == null) {
                break missingId;
            }

            id = R.id.tvManualPair;
            TextView tvManualPair = ViewBindings.findChildViewById(rootView, id);
            if (tvManualPair == null) {
                break missingId;
            }

            id = R.id.tvPairDeviceTitle;
            TextView tvPairDeviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPairDeviceTitle == null) {
                break missingId;
            }

            id = R.id.tvPairState;
            TextView tvPairState = ViewBindings.findChildViewById(rootView, id);
            if (tvPairState == null) {
                break missingId;
            }

            id = R.id.tvPairTip;
            TextView tvPairTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPairTip == null) {
                break missingId;
            }

            id = R.id.tvRetryConnect;
            TextView tvRetryConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryConnect == null) {
                break missingId;
            }

            id = R.id.tvRightCharge;
            TextView tvRightCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCharge == null) {
                break missingId;
            }

            id = R.id.tvSinglePodCharge;
            TextView tvSinglePodCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvSinglePodCharge == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The video lookups mix VideoView and TextureView; each is checked only for null, and
            // a mismatched class fails at the assignment.
            id = R.id.videoCase;
            VideoView videoCase = ViewBindings.findChildViewById(rootView, id);
            if (videoCase == null) {
                break missingId;
            }

            id = R.id.videoModel;
            TextureView videoModel = ViewBindings.findChildViewById(rootView, id);
            if (videoModel == null) {
                break missingId;
            }

            id = R.id.videoModelConnect;
            TextureView videoModelConnect = ViewBindings.findChildViewById(rootView, id);
            if (videoModelConnect == null) {
                break missingId;
            }

            id = R.id.videoPod;
            VideoView videoPod = ViewBindings.findChildViewById(rootView, id);
            if (videoPod == null) {
                break missingId;
            }

            // Reached only when all 51 lookups succeeded. The FrameLayout cast throws a
            // ClassCastException if the root is any other ViewGroup, even when every child id is
            // present.
            return new BtNewDeviceBottomSheetBinding((FrameLayout) rootView, btnDone, btnNext,
                    ivBondLoading, ivCaseBatteryImg, ivCasePod, ivClose, ivConnectLoading,
                    ivConnectModel, ivFoundModel, ivLeftBatteryImg, ivLeftPod, ivModel, ivNoDevice,
                    ivObtainLoading, ivPair, ivPairLoading, ivRightBatteryImg, ivRightPod,
                    ivSinglePodBatteryImg, ivSinglePodModel, leftInEarImg, llConnect,
                    llConnectedState, llFoundState, llObtainSignal, llPair, llPairState,
                    llScanState, newDeviceLayout, rightInEarImg, tvBondLoading, tvBondTip,
                    tvCaseCharge, tvConnectedDeviceTitle, tvError, tvFoundDevice, tvFoundDeviceState,
                    tvLeftCharge, tvManualPair, tvPairDeviceTitle, tvPairState, tvPairTip,
                    tvRetryConnect, tvRightCharge, tvSinglePodCharge, tvSubTitle, tvTitle, videoCase,
                    videoModel, videoModelConnect, videoPod);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/name form, so the message names the id rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null returned, so callers of inflate or
        // bind never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
