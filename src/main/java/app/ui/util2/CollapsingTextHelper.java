/*
 * Works out where and how large one line of text is drawn as it moves between an expanded and a
 * collapsed rectangle inside a host view. Callers set bounds, sizes, gravities, typefaces,
 * colours, text and expandedFraction in the public fields, then call recalculate. recalculate
 * measures the text for both states in calculateBaseOffsets and blends position, size and colour
 * by expandedFraction into currentBounds, currentDrawX/Y and textPaint. calculateUsingTextSize
 * owns displayedText: it picks the typeface, size and available width, and re-ellipsizes only when
 * one of them changed. Each recalculation ends by scheduling a redraw of view on the next
 * animation frame.
 */
package app.ui.util2;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

public final class CollapsingTextHelper {
    public boolean boundsValid;
    public float collapsedDrawX;
    public float collapsedDrawY;
    public int collapsedGravity;
    public Typeface collapsedTypeface;
    public float collapsedTextHeight;
    public float collapsedTextWidth;
    public float collapsedTextSize;
    public final Rect collapsedBounds;
    public ColorStateList collapsedColor;
    public float currentDrawX;
    public float currentDrawY;
    public Typeface currentTypeface;
    public Bitmap fadeBitmap;
    /**
     * Typeface switch margin: at expandedFraction >= 1 - fadeThreshold the collapsed typeface is
     * used, at <= fadeThreshold the expanded one, and in between the current one is kept.
     */
    public float fadeThreshold;
    public float expandedDrawX;
    public float expandedDrawY;
    public int expandedGravity;
    public Typeface expandedTypeface;
    public float expandedTextHeight;
    public float expandedTextWidth;
    public float expandedTextSize;
    public final Rect expandedBounds;
    public ColorStateList expandedColor;
    /**
     * Requested size divided by expandedTextSize, or 1 when the request matches either state's
     * size; any other value turns on linear text in the paint.
     */
    public float textScale;
    public final TextPaint textPaint;
    public Interpolator positionInterpolator;
    /**
     * Blend position for recalculate, starting at 1; bounds and draw positions are lerped from
     * collapsed at 0 to expanded at 1.
     */
    public float expandedFraction;
    /**
     * Makes the next calculateUsingTextSize call with a positive width re-ellipsize; that call
     * clears it.
     */
    public boolean forceRecalc;
    public boolean isRtl;
    public CharSequence text;
    /**
     * text after end-ellipsizing to the available width; this is what gets measured and is null
     * until first computed.
     */
    public CharSequence displayedText;
    public final View view;
    public final RectF currentBounds;
    public float currentTextSize;

    public CollapsingTextHelper(View view) {
        // 16 is neither 48 nor 80 under the 112 mask and has no horizontal bit, so the default
        // gravity centres vertically and starts at the left edge.
        this.expandedGravity = 16;
        this.collapsedGravity = 16;
        this.expandedTextSize = 15;
        this.collapsedTextSize = 15;
        this.view = view;
        this.textPaint = new TextPaint(129);
        this.expandedFraction = 1;
        this.expandedBounds = new Rect();
        this.collapsedBounds = new Rect();
        this.currentBounds = new RectF();
    }

    public final void calculateBaseOffsets() {
        // Saved because measuring below overwrites currentTextSize and the paint; updateTextSize
        // restores it at the end.
        float f = this.currentTextSize;
        calculateUsingTextSize(this.collapsedTextSize);
        CharSequence charSequence = this.displayedText;
        TextPaint textPaint = this.textPaint;
        // A null displayedText, meaning no text yet, measures as zero width.
        float fMeasureText = charSequence != null ? textPaint.measureText(charSequence, 0, charSequence.length()) : 0.0f;
        this.expandedTextWidth = fMeasureText;
        this.expandedTextHeight = textPaint.descent() - textPaint.ascent();
        int absoluteGravity = GravityCompat.getAbsoluteGravity(this.collapsedGravity, this.isRtl ? 1 : 0);
        int i = absoluteGravity & 112;
        Rect rect = this.expandedBounds;
        // 48 puts the baseline one ascent below the top edge, 80 one descent above the bottom, and
        // any other value centres the line height on the rectangle's centre.
        if (i == 48) {
            this.expandedDrawY = rect.top - textPaint.ascent();
        } else if (i != 80) {
            this.expandedDrawY = rect.centerY() + (this.expandedTextHeight / 2.0f - textPaint.descent());
        } else {
            this.expandedDrawY = rect.bottom - textPaint.descent();
        }
        // Horizontal part, resolved against isRtl: 1 centres the text, 5 puts its right edge at
        // the right, and anything else starts it at the left edge.
        int i2 = absoluteGravity & 8388615;
        if (i2 == 1) {
            this.expandedDrawX = rect.centerX() - (this.expandedTextWidth / 2.0f);
        } else if (i2 != 5) {
            this.expandedDrawX = rect.left;
        } else {
            this.expandedDrawX = rect.right - this.expandedTextWidth;
        }
        calculateUsingTextSize(this.expandedTextSize);
        CharSequence charSequence2 = this.displayedText;
        this.collapsedTextWidth = charSequence2 != null ? textPaint.measureText(charSequence2, 0, charSequence2.length()) : 0.0f;
        this.collapsedTextHeight = textPaint.descent() - textPaint.ascent();
        int absoluteGravity2 = GravityCompat.getAbsoluteGravity(this.expandedGravity, this.isRtl ? 1 : 0);
        int i3 = absoluteGravity2 & 112;
        Rect rect2 = this.collapsedBounds;
        if (i3 == 48) {
            this.collapsedDrawY = rect2.top - textPaint.ascent();
        } else if (i3 != 80) {
            this.collapsedDrawY = rect2.centerY() + (this.collapsedTextHeight / 2.0f - textPaint.descent());
        } else {
            this.collapsedDrawY = rect2.bottom - textPaint.descent();
        }
        int i4 = absoluteGravity2 & 8388615;
        if (i4 == 1) {
            this.collapsedDrawX = rect2.centerX() - (this.collapsedTextWidth / 2.0f);
        } else if (i4 != 5) {
            this.collapsedDrawX = rect2.left;
        } else {
            this.collapsedDrawX = rect2.right - this.collapsedTextWidth;
        }
        // A cached fade bitmap is stale once the offsets change, so it is recycled and dropped.
        Bitmap bitmap = this.fadeBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.fadeBitmap = null;
        }
        updateTextSize(f);
    }

    public final void calculateUsingTextSize(float f) {
        // Without text there is nothing to measure, and displayedText is left as it was.
        if (this.text == null) {
            return;
        }
        float fWidth = this.expandedBounds.width();
        float fWidth2 = this.collapsedBounds.width();
        float f2 = this.expandedFraction;
        float f3 = this.fadeThreshold;
        // set to 1 when the typeface or text size changed and the text has to be ellipsized again
        int i = 1;
        if (f2 >= 1.0f - f3) {
            if (this.currentTypeface == this.collapsedTypeface) {
                i = 0;
            } else {
                this.currentTypeface = this.collapsedTypeface;
            }
        } else if (f2 <= f3) {
            if (this.currentTypeface == this.expandedTypeface) {
                i = 0;
            } else {
                this.currentTypeface = this.expandedTypeface;
            }
        } else {
            i = 0;
        }
        float f4;
        // A request within 0.001 of collapsedTextSize keeps the expandedBounds width and a scale
        // of 1.
        if (Math.abs(f - this.collapsedTextSize) < 0.001f) {
            f4 = this.collapsedTextSize;
            this.textScale = 1.0f;
        } else {
            f4 = this.expandedTextSize;
            if (Math.abs(f - f4) < 0.001f) {
                this.textScale = 1.0f;
            } else {
                this.textScale = f / this.expandedTextSize;
            }
            // Otherwise the width is fitted between both rectangles: with collapsedBounds width
            // 300, expandedBounds width 200 and sizes 20 collapsed and 10 expanded, the ratio is 2
            // and 600 > 200, so the width is min(100, 300) = 100; when it fits, the collapsed
            // width is used.
            float ratio = this.collapsedTextSize / this.expandedTextSize;
            fWidth = fWidth2 * ratio > fWidth ? Math.min(fWidth / ratio, fWidth2) : fWidth2;
        }
        // Only a positive width stores the chosen size and clears forceRecalc; otherwise the
        // typeface-change flag alone decides whether to re-ellipsize.
        if (fWidth > 0.0f) {
            boolean z3 = this.currentTextSize != f4 || this.forceRecalc || i != 0;
            i = z3 ? 1 : 0;
            this.currentTextSize = f4;
            this.forceRecalc = false;
        }
        // Re-ellipsizes on first use or after any change; an unchanged result returns early, so
        // isRtl is not recomputed.
        if (this.displayedText == null || i != 0) {
            TextPaint textPaint = this.textPaint;
            textPaint.setTextSize(this.currentTextSize);
            textPaint.setTypeface(this.currentTypeface);
            textPaint.setLinearText(this.textScale != 1.0f);
            CharSequence charSequenceEllipsize = TextUtils.ellipsize(this.text, textPaint, fWidth, TextUtils.TruncateAt.END);
            if (TextUtils.equals(charSequenceEllipsize, this.displayedText)) {
                return;
            }
            this.displayedText = charSequenceEllipsize;
            // The view's layout direction (1 is RTL) is only the fallback when the text has no
            // strong-direction character.
            this.isRtl = (ViewCompat.getLayoutDirection(this.view) == 1 ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR).isRtl(charSequenceEllipsize, 0, charSequenceEllipsize.length());
        }
    }

    /**
     * Moves from f toward f2 by fraction f3, after passing f3 through interpolator when one is
     * given; the step is rounded, so lerp(10, 20, 0.25, null) is 10 + round(2.5) = 13.
     */
    public static float lerp(float f, float f2, float f3, Interpolator interpolator) {
        if (interpolator != null) {
            f3 = interpolator.getInterpolation(f3);
        }
        return f + Math.round(f3 * (f2 - f));
    }

    /**
     * boundsValid is true only when both rectangles have positive width and height.
     */
    public final void updateBoundsValid() {
        Rect rect = this.expandedBounds;
        boolean z = false;
        if (rect.width() > 0 && rect.height() > 0) {
            Rect rect2 = this.collapsedBounds;
            if (rect2.width() > 0 && rect2.height() > 0) {
                z = true;
            }
        }
        this.boundsValid = z;
    }

    /**
     * Recomputes the size-dependent state for f, then posts an invalidate so the view redraws on
     * the next animation frame.
     */
    public final void updateTextSize(float f) {
        calculateUsingTextSize(f);
        ViewCompat.postInvalidateOnAnimation(this.view);
    }

    public final void recalculate() {
        View view = this.view;
        // Nothing is updated until the view has been laid out with a non-zero size.
        boolean z = view.getHeight() > 0 && view.getWidth() > 0;
        if (z) {
            calculateBaseOffsets();
            float f = this.expandedFraction;
            RectF rectF = this.currentBounds;
            Rect rect = this.collapsedBounds;
            float f2 = rect.left;
            Rect rect2 = this.expandedBounds;
            rectF.left = lerp(f2, rect2.left, f, this.positionInterpolator);
            rectF.top = lerp(this.collapsedDrawY, this.expandedDrawY, f, this.positionInterpolator);
            rectF.right = lerp(rect.right, rect2.right, f, this.positionInterpolator);
            rectF.bottom = lerp(rect.bottom, rect2.bottom, f, this.positionInterpolator);
            this.currentDrawX = lerp(this.collapsedDrawX, this.expandedDrawX, f, this.positionInterpolator);
            this.currentDrawY = lerp(this.collapsedDrawY, this.expandedDrawY, f, this.positionInterpolator);
            lerp(this.collapsedTextHeight, this.expandedTextHeight, f, this.positionInterpolator);
            lerp(this.collapsedTextWidth, this.expandedTextWidth, f, this.positionInterpolator);
            // Size is lerped from expandedTextSize at 0 to collapsedTextSize at 1 without
            // positionInterpolator; with both at the default 15 it stays 15.
            updateTextSize(lerp(this.expandedTextSize, this.collapsedTextSize, f, null));
            ColorStateList colorStateList = this.collapsedColor;
            ColorStateList colorStateList2 = this.expandedColor;
            TextPaint textPaint = this.textPaint;
            int color;
            // Differing colour lists are blended from the expanded default colour at 0 to the
            // collapsed one at 1, and a null list counts as colour 0.
            if (colorStateList != colorStateList2) {
                int expandedColorValue = colorStateList2 == null ? 0 : colorStateList2.getDefaultColor();
                ColorStateList colorStateList3 = this.collapsedColor;
                int i = colorStateList3 == null ? 0 : colorStateList3.getDefaultColor();
                color = ColorUtils.blendColors(f, expandedColorValue, i);
            } else {
                color = colorStateList == null ? 0 : colorStateList.getDefaultColor();
            }
            textPaint.setColor(color);
            textPaint.setShadowLayer(lerp(0.0f, 0.0f, f, null), lerp(0.0f, 0.0f, f, null), lerp(0.0f, 0.0f, f, null), ColorUtils.blendColors(f, 0, 0));
            ViewCompat.postInvalidateOnAnimation(view);
        }
    }
}
