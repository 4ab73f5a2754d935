/*
 * Feedback screen with a photo grid, a submit button, a send-log button and a join-QQ button.
 * photoList always ends with a placeholder entry that PhotoAdapter draws as the add button.
 * Tapping it opens ImagePickerDialog, whose callback inserts picked photos before the placeholder
 * and refreshes the adapter. Each real photo cell shows its bitmap and a delete control bound to
 * its position.
 */
package com.talberix.core.ui.activity.business

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.ui.ActionClickListener3
import com.talberix.airpodsking.ui.ClickDispatcher2
import com.talberix.core.R
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.ActivityUserFeedbackBinding
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import me.jessyan.autosize.utils.ScreenUtils
import dialog.ImagePickerDialog
import legal.PhotoDeleteListener
import photo.PhotoItem
import app.pods.ui.NoOpClickListener
import app.ui.SettingClickHandler

@Route(path = "/core/ui/user_feedback")
class UserFeedbackActivity : BaseActivity<NoUsedViewModel, ActivityUserFeedbackBinding>() {

    val photoList = ArrayList<PhotoItem>()
    lateinit var imagePickerDialog: ImagePickerDialog

    override fun configureWindow() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The picker's callback is wired up before the grid adapter exists. That is fine, because
        // it only casts and uses the adapter once a photo is picked, after initViews has set it.
        imagePickerDialog = ImagePickerDialog(this).also { it.photoPicker.photoSelectCallback = PhotoAddCallback(this) }

        binding.topbar.setTitle(R.string.feedback_topbar_title)
        binding.topbar.addLeftBackImageButton().setOnClickListener(SettingClickHandler(this, 9))

        // add more item
        photoList.add(PhotoItem("feedback_add_photo", null))
        // The placeholder must stay the last element, because getView and PhotoAddCallback both
        // treat index size - 1 as the add button.
        binding.gvPhoto.adapter = PhotoAdapter(applicationContext, photoList)

        binding.btnSubmit.setChangeAlphaWhenPress(true)
        binding.btnSubmit.setOnClickListener(SettingClickHandler(this, 7))

        binding.btnSendLog.setChangeAlphaWhenPress(true)
        binding.btnSendLog.setOnClickListener(ClickDispatcher2(this, 8))

        binding.btnJoinQQ.setChangeAlphaWhenPress(true)
        binding.btnJoinQQ.setOnClickListener(ActionClickListener3(this, 7))
    }

    inner class PhotoAdapter(
        private val context: Context,
        val dataList: ArrayList<PhotoItem>
    ) : BaseAdapter() {
        /**
         * Cell height is the first value from getScreenSize minus twice the side margin, divided
         * by 3. For example, (1080 - 2 × 40) / 3 = 333 px.
         */
        private val photoSize: Int =
            ((ScreenUtils.getScreenSize(context)[0] - context.resources.getDimension(R.dimen.about_mine_app_speartor_margin_left_right) * 2) / 3).toInt()

        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): PhotoItem {
            return dataList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            val viewHolder: ViewHolder
            // A new view is inflated only when nothing is recycled. A recycled view keeps the
            // holder stored in its tag.
            if (convertView == null) {
                view = View.inflate(context, R.layout.feedback_grid_photo_item, null)
            }
            if (convertView == null) {
                viewHolder = ViewHolder(
                    view!!.findViewById(R.id.ivPhoto),
                    view.findViewById(R.id.tvDelete)
                )
                view.tag = viewHolder
                // photo view size
                viewHolder.photoView.minimumHeight = photoSize
                viewHolder.photoView.maxHeight = photoSize
            } else {
                viewHolder = view!!.tag as ViewHolder
            }
            // Recycled views can switch between the add cell and a photo cell. Both branches
            // therefore reset the image, delete visibility and click listener on every bind.
            if (position == dataList.size - 1) {
                viewHolder.photoView.setImageResource(R.drawable.feedback_add_photo)
                viewHolder.deleteView.visibility = View.GONE
                viewHolder.photoView.setOnClickListener { imagePickerDialog.show() }
            } else {
                viewHolder.deleteView.visibility = View.VISIBLE
                val bitmap = dataList[position].bitmap
                val iv = viewHolder.photoView
                iv.setImageBitmap(bitmap)
                iv.setOnClickListener(NoOpClickListener(1))
                // The listener captures the position at bind time, so it stays valid only until
                // the list changes and the grid rebinds.
                viewHolder.deleteView.setOnClickListener(PhotoDeleteListener(this, position))
            }
            return view!!
        }

        inner class ViewHolder(val photoView: QMUIRadiusImageView2, val deleteView: ImageView)
    }
}
