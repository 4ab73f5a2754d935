/*
 * Draws a dim over the whole view and lets a subclass shape it and place children around a target
 * rect. The dim goes into an offscreen layer, so what drawOnOverlay draws blends only with the
 * mask before the layer is composited, and drawTarget then draws undimmed on top. setTargetRect
 * sets targetRect and asks for a fresh layout, and the subclass's layoutChild places the children
 * against it.
 */
package com.talberix.guides.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The full-screen layer a tooltip is shown on: it dims the screen with the mask colour, lets the
 * subclass cut out and outline the target, and places the tooltip's views around the target.
 */
public abstract class BaseMaskView extends ViewGroup {
    protected final RectF targetRect = new RectF();
    /**
     * Only its red, green and blue are used; its own alpha is replaced by maskAlpha.
     */
    private int maskColor = Color.BLACK;
    /**
     * A fraction: 0.5 gives Math.round(127.5) = 128 as the alpha byte. It starts at 0, so nothing
     * shows until it is set.
     */
    private float maskAlpha = 0f;
    /**
     * Read only by setTargetRect, and these setters neither relayout nor redraw, so a new padding
     * takes effect at the next setTargetRect.
     */
    private int paddingStart;
    private int paddingTop;
    private int paddingEnd;
    private int paddingBottom;

    public BaseMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setMaskAlpha(float alpha) {
        maskAlpha = alpha;
        invalidate();
    }

    public void setTargetViewPaddingStart(int padding) {
        paddingStart = padding;
    }

    public void setTargetViewPaddingTop(int padding) {
        paddingTop = padding;
    }

    public void setTargetViewPaddingEnd(int padding) {
        paddingEnd = padding;
    }

    public void setTargetViewPaddingBottom(int padding) {
        paddingBottom = padding;
    }

    /** The target's bounds in this view, grown by the target paddings. */
    public void setTargetRect(Rect rect) {
        // Example: rect (100, 200, 300, 260) with every padding 8 becomes (92, 192, 308, 268);
        // start and end are applied to left and right whatever the layout direction.
        targetRect.set(rect.left - paddingStart, rect.top - paddingTop, rect.right + paddingEnd, rect.bottom + paddingBottom);
        requestLayout();
        invalidate();
    }

    /** Draws on the dimmed layer, e.g. clears the target's shape out of it. */
    protected abstract void drawOnOverlay(Canvas overlayCanvas);

    /** Draws above the dimmed layer, e.g. the target's outline. */
    protected abstract void drawTarget(Canvas canvas);

    protected abstract void layoutChild(boolean changed, int left, int top, int right, int bottom);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Takes the full size of both specs whatever their mode, so the view fills the space its
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChild(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(Color.argb(Math.round(maskAlpha * 255), Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        drawOnOverlay(canvas);
        // Restoring composites the dimmed layer first, so drawTarget's drawing lands above the dim
        // rather than under it.
        canvas.restoreToCount(layer);
        drawTarget(canvas);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height are copied; margins from the given params are not carried over,
        // and anchor and align start at their defaults.
        return new LayoutParams(p.width, p.height);
    }

    /** A tooltip view's margins, which side of the target it goes to and how it is aligned. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * 2 is ANCHOR_BOTTOM and 16 is ALIGN_UNSPECIFIED (0x10) in ITooltipComponent.
         */
        private int targetAnchorPosition = 2;
        private int alignPosition = 16;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public int getTargetAnchorPosition() {
            return targetAnchorPosition;
        }

        public void setTargetAnchorPosition(int position) {
            targetAnchorPosition = position;
        }

        public int getAlignPosition() {
            return alignPosition;
        }

        public void setAlignPosition(int position) {
            alignPosition = position;
        }
    }
}
