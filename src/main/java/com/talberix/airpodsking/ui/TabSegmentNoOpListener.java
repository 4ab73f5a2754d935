/*
 * Implements all four tab segment callbacks as empty bodies, so any tab event it receives triggers
 * no action.
 */
package com.talberix.airpodsking.ui;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

public final class TabSegmentNoOpListener implements QMUIBasicTabSegment.OnTabSelectedListener {
   @Override
   public void onTabSelected(int index) {
   }

   @Override
   public void onTabUnselected(int index) {
   }

   @Override
   public void onTabReselected(int index) {
   }

   @Override
   public void onDoubleTap(int index) {
   }
}
