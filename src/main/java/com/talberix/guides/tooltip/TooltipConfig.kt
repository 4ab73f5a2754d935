package com.talberix.guides.tooltip

import android.view.View
import androidx.annotation.ColorRes
import com.talberix.guides.R

/**
 * Mutable holder of settings for one tooltip; every field has a default, so a bare TooltipConfig()
 * is valid, and targetView starts null until a view is assigned. As a data class it gets equals
 * and copy over all fields, but those are shallow: a copy shares the same targetView.
 * shouldDrawTargetView is a nullable Boolean, so readers must handle null as well as true and
 * false.
 */
data class TooltipConfig(
    // the view to mark on
    var targetView: View?=null,

    /**
     * the radius of round corner, default 0
     * */
    var targetViewCorner: Int=0,

    /**
     * the alpha of the mask, default to 0
     * */
    var maskAlpha:Float=0f,

    /**
     * the color of the mask, default to be [R.color.color_black]
     */
    @ColorRes
    var maskColorId:Int=R.color.color_black,

    /**
     * color of the stroke when drawing the view border
     * */
    @ColorRes
    var strokeColorId:Int=R.color.color_white,

    /*
    * width of the stroke, default to be 0f,
    * */
    var strokeWidth:Float=0f,

    /*should dismiss when touch event occurs outside of the tooltip view*/
    var touchOutSideCancelable:Boolean=false,

    /*should intercept touch events before the target view gets it, default is true*/
    var interceptTouchEvent:Boolean=true,

    /*should enable click event of the target view*/
    var overlayTarget:Boolean = false,

    //vertical padding above the top edge of the stroke
    var verticalMargin: Int = 0,

    //horizontal padding outside the stroke
    var horizontalMargin:Int = 0,

    // start padding of the target view
    var targetViewPaddingStart: Int = 0,

    // top padding of the target view
    var targetViewPaddingTop: Int = 0,

    // end padding of the target view
    var targetViewPaddingEnd: Int = 0,

    // bottom padding of the target view
    var targetViewPaddingBottom: Int = 0,

    var showEnterAnim: Boolean = true,

    // horizontal spacing between child views, default is 0
    var spacingBetweenChildViews: Int = 0,
    var tooltipType: String? = null,

    var shouldDrawTargetView: Boolean? = true
)
