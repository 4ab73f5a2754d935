/* Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch): the activity that hosts fragments. */
package com.qmuiteam.qmui.arch;

/**
 * This stub has no fragment container or startFragment, unlike QMUI's.
 */
public class QMUIFragmentActivity extends QMUIActivity {
}
