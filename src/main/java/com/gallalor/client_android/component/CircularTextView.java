/*
 * Text view that paints a ring and a filled disk behind its text. draw() makes the view square on
 * its larger side, draws a stroke-colored disk, then a smaller solid disk inset by strokeWidth,
 * then the normal text on top. The colors and width come from the setters, so they must be set
 * before drawing; until then solidColor, strokeColor and strokeWidth are 0.
 */
package com.gallalor.client_android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {
    int solidColor;
    int strokeColor;
    private float strokeWidth;

    public CircularTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {

        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Example: a 40x60 view gives h = w = 60 and r = 30; a 2 dp stroke at density 2 leaves an
        // inner radius of 26.
        int h = Math.max(getHeight(), getWidth());
        int w = h;
        int r = w / 2;

        setHeight(h);
        setWidth(w);

        canvas.drawCircle(((float) w / 2), ((float) h / 2), r, strokePaint);
        // The solid disk covers the stroke disk except for an outer ring strokeWidth pixels wide.
        canvas.drawCircle(((float) w / 2), ((float) h / 2), r - strokeWidth, solidPaint);

        super.draw(canvas);
    }

    public void setSolidColor(int solidColor) {

        this.solidColor = solidColor;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setStrokeColor(String strokeColor) {

        this.strokeColor = Color.parseColor(strokeColor);
    }

    public void setStrokeWidth(int dp) {

        // Converts dp to pixels with the display density, so 3 dp at density 2 gives 6 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        this.strokeWidth = dp*scale;
    }
}
