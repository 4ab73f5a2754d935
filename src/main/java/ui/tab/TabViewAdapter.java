/*
 * Keeps a row of QMUITabView children in a parent view group in step with a list of TabItem data.
 * updateTabs grows or shrinks tabViews to match items, reusing views that recycleViews placed in a
 * SimplePool. It then copies each item's text sizes, typefaces, text, icon and badge into its view
 * and clears any selection. The binding loop casts this adapter to a_2 and each item to TabItem,
 * so binding any items needs that subclass and TabItem data.
 */
package ui.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pools;

import app.ui.util2.AttrDimens;
import app.ui.util2.CollapsingTextHelper;

import com.qmuiteam.qmui.R$attr;
import com.qmuiteam.qmui.R$id;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import model.TabItem;

import java.util.ArrayList;

import skin.SkinAttrProvider;

public abstract class TabViewAdapter<T, V extends View> {
    public final ArrayList items = new ArrayList();
    public final ViewGroup parent;
    /**
     * Created on the first recycle with a capacity of 12. SimplePool.release returns false when
     * the pool is full, so any extra views are simply dropped.
     */
    public Pools.SimplePool pool;
    /**
     * Holds the tab views in order, index for index with items after updateTabs.
     */
    public final ArrayList tabViews = new ArrayList();

    public TabViewAdapter(QMUIBasicTabSegment.c parent) {
        this.parent = parent;
    }

    // Removes up to i views from the end; cacheable ones are reset and kept in the pool.
    public final void recycleViews(int i) {
        int size = this.tabViews.size();
        while (size > 0 && i > 0) {
            // Views are removed from the end. For example, 5 views and recycleViews(2) removes
            // indices 4 and 3.
            View v = (View) this.tabViews.remove(size - 1);
            if (this.pool == null) {
                this.pool = new Pools.SimplePool(12);
            }
            Object tag = v.getTag(R$id.qmui_view_can_not_cache_tag);
            // A view tagged true under qmui_view_can_not_cache_tag is never pooled. Untagged views
            // or views tagged false are reset to unselected with no callback before pooling.
            if (tag == null || !((Boolean) tag).booleanValue()) {
                try {
                    // A view that is not a QMUITabView fails this cast and is not pooled, but it
                    // is still removed from the parent below.
                    QMUITabView tabView = (QMUITabView) v;
                    tabView.setSelected(false);
                    tabView.setSelectFraction(0.0f);
                    tabView.setCallback(null);
                    this.pool.release(v);
                } catch (Exception unused) {
                }
            }
            this.parent.removeView(v);
            i--;
            size--;
        }
    }

    /**
     * Returns null for a null list or an out-of-range index, for example index 3 on a 3-item list.
     */
    public final T getItem(int i) {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return null;
        }
        if (i < 0 || i >= arrayList.size()) {
            return null;
        }
        return (T) this.items.get(i);
    }

    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public final void updateTabs() {
        int size = this.items.size();
        int size2 = this.tabViews.size();
        ViewGroup viewGroup = this.parent;
        // With 5 views and 3 items, 2 views are recycled. With 2 views and 5 items, 3 are taken
        // from the pool or newly created and appended.
        if (size2 > size) {
            recycleViews(size2 - size);
        } else if (size2 < size) {
            for (int i = 0; i < size - size2; i++) {
                Pools.Pool pool = this.pool;
                View view = pool != null ? (View) pool.acquire() : null;
                if (view == null) {
                    view = new QMUITabView(viewGroup.getContext());
                }
                viewGroup.addView(view);
                this.tabViews.add(view);
            }
        }
        for (int i2 = 0; i2 < size; i2++) {
            View view2 = (View) this.tabViews.get(i2);
            Object obj = this.items.get(i2);
            com.qmuiteam.qmui.widget.tab.a_2 a_2Var = (com.qmuiteam.qmui.widget.tab.a_2) this;
            TabItem tabItem = (TabItem) obj;
            QMUITabView qMUITabView = (QMUITabView) view2;
            float f = tabItem.collapsedTextSize;
            float f2 = tabItem.expandedTextSize;
            CollapsingTextHelper collapsingTextHelper = qMUITabView.b_3;
            // Text sizes, typefaces and gravity are reassigned only when they differ, but
            // fadeThreshold is always copied.
            if (collapsingTextHelper.expandedTextSize != f2 || collapsingTextHelper.collapsedTextSize != f) {
                collapsingTextHelper.expandedTextSize = f2;
                collapsingTextHelper.collapsedTextSize = f;
            }
            Typeface typeface = tabItem.collapsedTypeface;
            Typeface typeface2 = tabItem.expandedTypeface;
            if (collapsingTextHelper.collapsedTypeface != typeface || collapsingTextHelper.expandedTypeface != typeface2) {
                collapsingTextHelper.collapsedTypeface = typeface;
                collapsingTextHelper.expandedTypeface = typeface2;
            }
            collapsingTextHelper.fadeThreshold = tabItem.fadeThreshold;
            // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), used for both the collapsed and expanded
            // states.
            if (collapsingTextHelper.collapsedGravity != 51 || collapsingTextHelper.expandedGravity != 51) {
                collapsingTextHelper.collapsedGravity = 51;
                collapsingTextHelper.expandedGravity = 51;
            }
            CharSequence charSequence = tabItem.text;
            // Text that is new or null clears the displayed text and the cached fade bitmap, then
            // recalculates. Equal non-null text skips this work.
            if (charSequence == null || !charSequence.equals(collapsingTextHelper.text)) {
                collapsingTextHelper.text = charSequence;
                collapsingTextHelper.displayedText = null;
                Bitmap bitmap = collapsingTextHelper.fadeBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    collapsingTextHelper.fadeBitmap = null;
                }
                collapsingTextHelper.recalculate();
            }
            // The item is stored on the view before the badge code, which reads signCount from it.
            qMUITabView.a = tabItem;
            Drawable drawable = tabItem.icon;
            if (drawable != null) {
                // The icon's callback is set to the tab view so that invalidations from the
                // drawable redraw that view.
                drawable.setCallback(qMUITabView);
            }
            // -1 shows a plain dot, a positive count shows the number.
            int i5 = qMUITabView.a.signCount;
            boolean z2 = i5 == -1;
            boolean z3 = i5 > 0;
            // A count of 0, or a negative count other than -1, hides the badge.
            if (z2 || z3) {
                Context context = qMUITabView.getContext();
                // The badge is created once per view and kept. It takes copied layout params if it
                // already has some, or wrap-content params otherwise.
                if (qMUITabView.v == null) {
                    QMUIRoundButton qMUIRoundButton = new QMUIRoundButton(context, R$attr.qmui_tab_sign_count_view);
                    SkinAttrProvider skinAttrProvider = new SkinAttrProvider();
                    skinAttrProvider.add(R$attr.qmui_skin_support_tab_sign_count_view_bg_color, "background");
                    skinAttrProvider.add(R$attr.qmui_skin_support_tab_sign_count_view_text_color, "textColor");
                    qMUIRoundButton.setTag(R$id.qmui_skin_default_attr_provider, skinAttrProvider);
                    qMUITabView.v = qMUIRoundButton;
                    FrameLayout.LayoutParams params = qMUIRoundButton.getLayoutParams() != null
                            ? new FrameLayout.LayoutParams(qMUITabView.v.getLayoutParams())
                            : new FrameLayout.LayoutParams(-2, -2);
                    qMUITabView.addView(qMUITabView.v, params);
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) qMUITabView.v.getLayoutParams();
                int i6;
                if (z3) {
                    TextView textView = qMUITabView.v;
                    int i7 = tabItem.maxDigits;
                    // The digit count comes from log10, for example 42 gives floor(1.62 + 1) = 2.
                    int i8 = i5 <= 0 ? 0 : (int) (Math.log10(i5) + 1.0d);
                    // Too many digits shows maxDigits nines followed by "+". For example,
                    // maxDigits 2 and a count of 150 give "99+", and maxDigits 0 gives just "+".
                    if (i8 > i7) {
                        StringBuilder sb = new StringBuilder();
                        for (int i9 = 1; i9 <= i7; i9++) {
                            sb.append("9");
                        }
                        sb.append("+");
                        textView.setText(sb.toString());
                    } else {
                        textView.setText(String.valueOf(i5));
                    }
                    // With a count, the width wraps the text but never drops below
                    // min_size_with_text, and the height is fixed at that same size.
                    textView.setMinWidth(AttrDimens.getDimen(R$attr.qmui_tab_sign_count_view_min_size_with_text, context));
                    layoutParams.width = -2;
                    i6 = AttrDimens.getDimen(R$attr.qmui_tab_sign_count_view_min_size_with_text, context);
                } else {
                    // For a dot, the text is cleared and the width and height are both min_size,
                    // giving a square badge.
                    qMUITabView.v.setText((CharSequence) null);
                    int d = AttrDimens.getDimen(R$attr.qmui_tab_sign_count_view_min_size, context);
                    layoutParams.width = d;
                    i6 = d;
                }
                layoutParams.height = i6;
                qMUITabView.v.setLayoutParams(layoutParams);
                qMUITabView.v.setVisibility(0);
            } else {
                // If no badge was ever created, nothing is hidden and none is made.
                View view3 = qMUITabView.v;
                if (view3 != null) {
                    view3.setVisibility(8);
                }
            }
            qMUITabView.d(tabItem);
            qMUITabView.requestLayout();
            // Every tab reports back to this adapter as its callback.
            qMUITabView.setCallback(a_2Var);
            // A reused view may still be selected, because only pooled views were reset, so each
            // bound view is returned to the unselected state.
            if (qMUITabView.getSelectFraction() != 0.0f || qMUITabView.isSelected()) {
                qMUITabView.setSelected(false);
                qMUITabView.setSelectFraction(0.0f);
            }
        }
        // The parent is invalidated and laid out once, after all tabs are bound.
        viewGroup.invalidate();
        viewGroup.requestLayout();
    }
}
