/*
 * CardView subclass whose setContentPadding applies the same values to the view's own padding
 * fields as well as to CardView's content padding, so both agree.
 */
package ui.roundcard;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;

public final class ForcedPaddingCardView extends CardView {
    // Writes the padding straight into View's private fields before delegating to CardView.
    @Override
    public final void setContentPadding(final int left, final int top, final int right, final int bottom) {
        // If any field is missing or not accessible, the exception is printed and any remaining
        // writes are skipped, but the super call below still runs.
        try {
            final Field field = View.class.getDeclaredField("mPaddingLeft");
            final Field field2 = View.class.getDeclaredField("mPaddingTop");
            final Field field3 = View.class.getDeclaredField("mPaddingRight");
            final Field field4 = View.class.getDeclaredField("mPaddingBottom");
            field.setAccessible(true);
            field2.setAccessible(true);
            field3.setAccessible(true);
            field4.setAccessible(true);
            field.set(this, left);
            field2.set(this, top);
            field3.set(this, right);
            field4.set(this, bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.setContentPadding(left, top, right, bottom);
    }

    public ForcedPaddingCardView(@NonNull Context context) {
        // Passes a null attribute set and default style 0, so no XML attributes or theme style are
        // applied.
        super(context, null, 0);
    }
}
