/*
 * Inserts each selected photo just before the trailing add-photo entry, then refreshes the
 * feedback grid so it shows the photo.
 */
package com.talberix.core.ui.activity.business

import photo.PhotoItem
import photo.PhotoSelectCallback

class PhotoAddCallback(private val activity: UserFeedbackActivity) : PhotoSelectCallback() {
    override fun onPhotoSelected(photo: PhotoItem) {
        activity.photoList.add(activity.photoList.size - 1, photo)
        val adapter = activity.binding.gvPhoto.adapter as UserFeedbackActivity.PhotoAdapter
        adapter.notifyDataSetChanged()
    }

}
