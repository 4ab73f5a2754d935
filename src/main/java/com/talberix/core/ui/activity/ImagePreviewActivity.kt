/*
 * Shows a swipeable full-screen preview of the photo list passed in through the router, opening on
 * the given index. The router fills position and dataList. initViews then sets a "current/total"
 * title, hooks up the back button, and hands the list to ImagePreviewAdapter. Each page of that
 * adapter is a plain ImageView loaded from the item's path. Both the title and the adapter leave
 * out the final list entry.
 */
package com.talberix.core.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.ui.ClickHandler
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.ActivityImagePreviewBinding
import photo.PhotoItem

@Route(path = "/core/ui/image_preview")
open class ImagePreviewActivity : BaseActivity<NoUsedViewModel, ActivityImagePreviewBinding>() {

    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    @JvmField
    @Autowired(name = "dataList")
    var dataList: ArrayList<PhotoItem> = arrayListOf()

    override fun configureWindow() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // data list size - 1, ignore last one add more item
        binding.topbar.setTitle("${position + 1}/${dataList.size - 1}")
        binding.topbar.addLeftBackImageButton().setOnClickListener(ClickHandler(this, 8))
        binding.viewPager.adapter = ImagePreviewAdapter(dataList)
        // Passing false jumps straight to the chosen page instead of animating the scroll from
        // page 0.
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * Each page gets a newly built ImageView that is removed again in destroyItem, so page views
     * are never reused. The view itself is the key object that isViewFromObject compares against.
     */
    inner class ImagePreviewAdapter(private val dataList: ArrayList<PhotoItem>) : PagerAdapter() {
        override fun getCount(): Int {
            // With 4 entries this gives 3 pages, which matches the denominator in the title.
            return dataList.size - 1
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val iv = ImageView(container.context)
            iv.scaleType = ImageView.ScaleType.FIT_CENTER
            iv.setImageURI(Uri.parse(dataList[position].path))
            container.addView(iv)
            return iv
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
