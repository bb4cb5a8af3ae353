/*
 * Progress spinner that paints a translucent grey rounded rectangle over its whole area before
 * drawing itself.
 */
package fr.pcsoft.wdjava.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.ui.widget.UiDimensions;

class RoundedProgressBar extends ProgressBar {
    private Paint paint = new Paint();
    private RectF bounds;

    RoundedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        // Alpha 80 out of 255 keeps the backdrop mostly transparent.
        paint.setAlpha(80);
        paint.setStyle(Paint.Style.FILL);
        bounds = new RectF();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Drawn before super.onDraw so the spinner appears on top; the corner radius equals the
        // padding DrawableLoadTask sets.
        canvas.drawRoundRect(bounds, UiDimensions.TEN_DP, UiDimensions.TEN_DP, paint);
        super.onDraw(canvas);
    }
}
