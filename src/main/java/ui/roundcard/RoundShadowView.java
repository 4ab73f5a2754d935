/*
 * Custom view that draws a soft rounded shadow on each draw. It paints a shadowed round rectangle
 * into a fresh bitmap the size of the padded content area, then draws that bitmap at the padding
 * offset. The color, blur radius and corner radius are fixed in the constructor.
 */
package ui.roundcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class RoundShadowView extends View {
    public final float cornerRadius;
    public int contentHeight;
    public int contentWidth;
    public Paint paint;
    public final int shadowColor;
    public final float shadowRadius;

    public RoundShadowView(Context context) {
        super(context, null, 0);
        this.shadowColor = -1776412;
        this.shadowRadius = 100.0f;
        this.cornerRadius = 50.0f;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        // Layer type 1 is software, because Paint shadow layers on shapes are not drawn by
        // hardware rendering on many API levels.
        setLayerType(1, null);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The content size is recomputed on every draw from the current size and padding, so later
        // changes to the padding are picked up.
        this.contentWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        this.contentHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
        this.paint.setShader(null);
        this.paint.setColor(this.shadowColor);
        Paint paint = this.paint;
        float f = this.shadowRadius;
        paint.setShadowLayer(f, 1.0f, 1.0f, this.shadowColor);
        // A new bitmap is allocated on every draw, and Bitmap.createBitmap throws if the content
        // width or height is zero or negative.
        Bitmap bitmap = Bitmap.createBitmap(this.contentWidth, this.contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        // The rectangle is inset by the blur radius on every side so the shadow fits inside the
        // bitmap. For example, 400×300 content gives a rectangle from x 100 to 300 and y 100 to
        // 200.
        RectF rectF = new RectF(f, f, this.contentWidth - f, this.contentHeight - f);
        float f2 = this.cornerRadius;
        canvas2.drawRoundRect(rectF, f2, f2, this.paint);
        canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), this.paint);
    }
}
