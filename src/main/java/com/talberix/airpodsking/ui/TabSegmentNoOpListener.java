package com.talberix.airpodsking.ui;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

/**
 * Tab segment listener whose callbacks all do nothing, so tab events are ignored.
 */
public final class TabSegmentNoOpListener implements QMUIBasicTabSegment.e {
   @Override
   public void a() {
   }

   @Override
   public void b(int index) {
   }

   @Override
   public void c() {
   }

   @Override
   public void d() {
   }
}
