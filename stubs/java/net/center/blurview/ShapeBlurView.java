/*
 * Stand-in for ShapeBlurView (net.center.blurview), not served by any registry: instead of blurring what lies behind it,
 * it covers it with a translucent frosted layer.
 */
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int FROST_COLOR = 0xB3E6E6E6;

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(FROST_COLOR);
    }
}
