/*
 * Fills the pod floating view from a bluetooth/pod pair. updateView turns the pair into device
 * content, then picks one of three states: empty, single-pod, or left/right pods with an optional
 * case. In each state it sets image visibility, pod pictures, battery icons and labels, and in-ear
 * markers. bindPodRow fills one battery icon and label. updateConstraints repositions the left and
 * right pod images depending on whether the case is shown, and updateView calls it last in both
 * the empty and content paths.
 */
package app.pods.ui

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.bluetooth.recognition.DeviceInfoFactory
import com.bumptech.glide.Glide
import com.talberix.airpodsking.R

import app.earbud.PodDevice
import app.floating.PodViewDelegate

import app.ads.ColorProvider

import java.io.File

import model.ConnectDialogData

object PodViewUpdater {

    fun updateView(
        context: Context,
        viewDelegate: PodViewDelegate,
        leftPodImage: ImageView,
        rightPodImage: ImageView,
        singlePodImage: ImageView,
        emptyPodImage: ImageView,
        signal: ConnectDialogData<BluetoothDevice?, out PodDevice?>,
    ) {
        // The factory maps the pair to DeviceContent; only Empty and Content are handled below.
        val deviceInfo = DeviceInfoFactory.createDeviceInfo(signal.first, signal.second)
        val isEmpty = deviceInfo == DeviceContent.Empty

        val rightInEarImg = viewDelegate.rightInEarImg
        val leftInEarImg = viewDelegate.leftInEarImg
        val caseChargeText = viewDelegate.caseChargeText
        val caseBatteryImg = viewDelegate.caseBatteryImg
        val rightChargeText = viewDelegate.rightChargeText
        val rightBatteryImg = viewDelegate.rightBatteryImg
        val leftChargeText = viewDelegate.leftChargeText
        val leftBatteryImg = viewDelegate.leftBatteryImg
        val singlePodChargeText = viewDelegate.singlePodChargeText
        val singlePodBatteryImg = viewDelegate.singlePodBatteryImg
        val casePodImg = viewDelegate.casePodImg

        // Empty state: only the empty placeholder stays visible; pods use INVISIBLE so they keep
        // their layout space, while the case image uses GONE and drops out.
        if (isEmpty) {
            emptyPodImage.setVisibility(View.VISIBLE)
            singlePodImage.setVisibility(View.INVISIBLE)
            leftPodImage.setVisibility(View.INVISIBLE)
            rightPodImage.setVisibility(View.INVISIBLE)
            casePodImg.setVisibility(View.GONE)
            singlePodBatteryImg.setVisibility(View.INVISIBLE)
            singlePodChargeText.setVisibility(View.INVISIBLE)
            leftChargeText.setVisibility(View.INVISIBLE)
            leftBatteryImg.setVisibility(View.INVISIBLE)
            rightChargeText.setVisibility(View.INVISIBLE)
            rightBatteryImg.setVisibility(View.INVISIBLE)
            caseChargeText.setVisibility(View.INVISIBLE)
            caseBatteryImg.setVisibility(View.INVISIBLE)
            leftInEarImg.setVisibility(View.INVISIBLE)
            rightInEarImg.setVisibility(View.INVISIBLE)
            updateConstraints(viewDelegate, false)
        } else {
            // Any DeviceContent other than Empty or Content returns here before any view is
            // changed.
            val content = deviceInfo as? DeviceContent.Content ?: return
            emptyPodImage.setVisibility(View.GONE)
            val singleLayout = content.usesSingleLayout
            val caseVisible = content.showsCaseStatus

            // The single-pod layout shows one image and hides the pair and case images; the pair
            // layout shows both pod images and shows the case only when the content reports case
            // status.
            if (singleLayout) {
                singlePodImage.setVisibility(View.VISIBLE)
                leftPodImage.setVisibility(View.GONE)
                rightPodImage.setVisibility(View.GONE)
                casePodImg.setVisibility(View.GONE)
                val path = content.brandImagePath
                // A non-empty brand image path takes precedence and is loaded from the file with
                // Glide; otherwise the bundled resource is used.
                if (path != null && path.isNotEmpty()) {
                    Glide.with(context).asDrawable().load(File(path)).into(singlePodImage)
                } else {
                    val resId = content.singleImageRes
                    // A resource id of -1 means no image, so the view keeps whatever it showed
                    // before.
                    if (resId != -1) {
                        singlePodImage.setImageResource(resId)
                    }
                }
            } else {
                singlePodImage.setVisibility(View.GONE)
                leftPodImage.setVisibility(View.VISIBLE)
                rightPodImage.setVisibility(View.VISIBLE)
                leftPodImage.setImageResource(content.leftImageRes)
                rightPodImage.setImageResource(content.rightImageRes)
                casePodImg.setVisibility(if (caseVisible) View.VISIBLE else View.GONE)
                if (caseVisible) {
                    casePodImg.setImageResource(content.caseImageRes)
                }
            }

            // Battery rows of the unused layout are INVISIBLE, keeping their space, while the case
            // row uses GONE so it collapses when hidden.
            singlePodBatteryImg.setVisibility(if (singleLayout) View.VISIBLE else View.INVISIBLE)
            singlePodChargeText.setVisibility(if (singleLayout) View.VISIBLE else View.INVISIBLE)
            leftBatteryImg.setVisibility(if (singleLayout) View.INVISIBLE else View.VISIBLE)
            leftChargeText.setVisibility(if (singleLayout) View.INVISIBLE else View.VISIBLE)
            rightBatteryImg.setVisibility(if (singleLayout) View.INVISIBLE else View.VISIBLE)
            rightChargeText.setVisibility(if (singleLayout) View.INVISIBLE else View.VISIBLE)
            caseBatteryImg.setVisibility(if (caseVisible) View.VISIBLE else View.GONE)
            caseChargeText.setVisibility(if (caseVisible) View.VISIBLE else View.GONE)

            // Only rows of the active layout get values; hidden rows keep their last icon and
            // text.
            if (singleLayout) {
                val battery = content.singleBattery
                if (battery != null) {
                    singlePodBatteryImg.setImageResource(ColorProvider.getBatteryIcon(battery, content.singleCharging))
                    singlePodChargeText.text = context.getString(R.string.pods_battery_single, battery)
                } else {
                    singlePodBatteryImg.setImageResource(R.drawable.ap_ic_global_battery_unknown)
                    singlePodChargeText.text = context.getString(R.string.pods_battery_unknown_single)
                }
            } else {
                bindPodRow(context, content.leftBattery, content.leftCharging, leftBatteryImg, leftChargeText, R.string.pods_battery_left, R.string.pods_battery_unknown_left)
                bindPodRow(context, content.rightBattery, content.rightCharging, rightBatteryImg, rightChargeText, R.string.pods_battery_right, R.string.pods_battery_unknown_right)
                if (caseVisible) {
                    bindPodRow(context, content.caseBattery, content.caseCharging, caseBatteryImg, caseChargeText, R.string.pods_battery_cha, R.string.pods_battery_case_unknown)
                }
            }

            // In-ear markers appear only in the pair layout, and only for pods the content reports
            // as in the ear.
            if (singleLayout) {
                leftInEarImg.setVisibility(View.INVISIBLE)
                rightInEarImg.setVisibility(View.INVISIBLE)
            } else {
                leftInEarImg.setVisibility(if (content.leftInEar) View.VISIBLE else View.INVISIBLE)
                rightInEarImg.setVisibility(if (content.rightInEar) View.VISIBLE else View.INVISIBLE)
            }

            updateConstraints(viewDelegate, caseVisible)
        }
    }

    // With the case shown, the pods sit at the start; otherwise they are centered as a packed chain
    fun updateConstraints(viewDelegate: PodViewDelegate, caseVisible: Boolean) {
        // ConstraintLayout uses 0 for the parent and -1 for unset. With the case shown, the left
        // pod is pinned to the parent's start with a 30 dp margin (for example, 60 px at density
        // 2.0), and the right pod follows it with its end unpinned. With the case hidden, the left
        // and right pods are linked to each other and to both parent edges, forming a packed
        // chain.
        val leftPodImg = viewDelegate.leftPodImg
        // Both images must use ConstraintLayout params; if either does not, nothing is changed.
        val leftParams = leftPodImg.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val rightPodImg = viewDelegate.rightPodImg
        val rightParams = rightPodImg.layoutParams as? ConstraintLayout.LayoutParams ?: return

        leftParams.startToStart = 0
        if (caseVisible) {
            leftParams.endToStart = -1
            leftParams.horizontalChainStyle = 0
            leftParams.setMarginStart((30 * leftPodImg.context.resources.displayMetrics.density).toInt())
            rightParams.startToEnd = leftPodImg.id
            rightParams.endToEnd = -1
        } else {
            leftParams.endToStart = rightPodImg.id
            leftParams.horizontalChainStyle = 2
            leftParams.setMarginStart(0)
            rightParams.startToEnd = leftPodImg.id
            rightParams.endToEnd = 0
        }
        // Reassigning layoutParams makes the views pick up the edited constraints.
        leftPodImg.layoutParams = leftParams
        rightPodImg.layoutParams = rightParams
    }

    /**
     * Fills one battery row. A known level picks an icon from ColorProvider by level and charging
     * state and formats labelRes with the level, so 80 gives that label with 80. A null level
     * shows the unknown icon and unknownLabelRes.
     */
    fun bindPodRow(
        context: Context,
        battery: Int?,
        charging: Boolean,
        iconView: ImageView,
        chargeText: TextView,
        labelRes: Int,
        unknownLabelRes: Int,
    ) {
        if (battery != null) {
            iconView.setImageResource(ColorProvider.getBatteryIcon(battery, charging))
            chargeText.text = context.getString(labelRes, battery)
        } else {
            iconView.setImageResource(R.drawable.ap_ic_global_battery_unknown)
            chargeText.text = context.getString(unknownLabelRes)
        }
    }
}
