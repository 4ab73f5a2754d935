/*
 * Closes a QMUI dialog when one of its actions is clicked, with the type chosen at construction
 * selecting the branch. Each branch ends in dismiss; type 0 and unmatched values first check the
 * dialog for null.
 */
package com.talberix.airpodsking.ui;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public final class DialogDismissListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
   public final int type;

   public DialogDismissListener(int type) {
      this.type = type;
   }

   @Override
   public void onClick(QMUIDialog dialog, int index) {
      switch(this.type) {
      case 0:
         // reads the activity's static field; the value is unused
         int mode = SelectModelActivity.DEFAULT_MODE;
         if (dialog != null) {
            dialog.dismiss();
         }
         break;
      case 1:
         dialog.dismiss();
         break;
      default:
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }
}
