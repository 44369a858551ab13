/*
 * Draws a dimmed full-size overlay with a circular spotlight, and places an inflated description
 * panel above or below that circle. init inflates the panel and sets the default colors, alpha,
 * radius and padding. bind copies an IntroItem's image, texts, colors, focal point and radius into
 * the panel and the fields, keeping the defaults wherever the item gives zero. Each dispatchDraw
 * paints the overlay and spotlight from those fields, picks the panel's position and then lets the
 * children draw. A click listener reaches the panel's button only if it is set before bind.
 */
package com.gallalor.client_android.component.showcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallalor.client_android.R;

public class SpotlightIntroView extends RelativeLayout {

    private int backgroundColor;
    /**
     * Alpha from 0 to 255, applied over backgroundColor for the dim layer and for the gradient's
     * outer color.
     */
    private int overlayAlpha;
    private int circleColor;
    /**
     * contentY is recomputed on every draw, while contentX stays 0 in this class, so the panel
     * sits at the left edge.
     */
    private int contentY;
    private int contentX;
    private float circleRadius;
    /**
     * A zero in either centre coordinate counts as unset, and dispatchDraw then computes both.
     */
    private float centerX;
    private float centerY;
    private float paddingDp;

    private View contentView;
    /**
     * Held here until bind, which is the only place it is attached to the panel's button.
     */
    private OnClickListener clickListener;

    public SpotlightIntroView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Inflated with no parent and then added as a child, so the panel is measured and
        // positioned by this layout.
        View view = inflate(context, R.layout.layout_intro_description, null);
        contentView = view;
        addView(contentView);

        backgroundColor = Color.BLACK;      // Default background color is Black
        overlayAlpha = 204;                 // Default background alpha is ( 255 * 0.80f ) = 204
        circleColor = Color.TRANSPARENT;    // Default circle color is Transparent
        circleRadius = 150f;                // Default circle radius is 150
        contentX = 0;
        contentY = 0;
        paddingDp = 20f;                    // Default padding is 20dp
    }

    public void bind(IntroItem item) {

        int drawableId = item.getDrawableRes();
        String titleText = item.getTitle();
        String descriptionText = item.getDescription();
        String buttonText = item.getButtonText();
        int titleColor = item.getTitleColor();
        int textColor = item.getDescriptionColor();
        int buttonTextColor = item.getButtonTextColor();
        int buttonBackgroundColor = item.getButtonBackgroundColor();

        ImageView drawableView = contentView.findViewById(R.id.imageView_description);

        // isNonZero takes a float, so the int id is widened. A zero id hides the image rather than
        // leaving an earlier one shown.
        if (ShowcaseUtils.isNonZero(drawableId)) {
            drawableView.setImageResource(drawableId);
            drawableView.setVisibility(VISIBLE);
        } else {
            drawableView.setVisibility(GONE);
        }

        TextView titleTextView = contentView.findViewById(R.id.textView_description_title);
        titleTextView.setText(titleText);
        // A zero color, which equals Color.TRANSPARENT, means "not given", so the layout's own
        // color stays and fully transparent text cannot be requested.
        if (ShowcaseUtils.isNonZero(titleColor)) {
            titleTextView.setTextColor(titleColor);
        }

        TextView descriptionTextView = contentView.findViewById(R.id.textView_description);
        descriptionTextView.setText(descriptionText);
        if (ShowcaseUtils.isNonZero(textColor)) {
            descriptionTextView.setTextColor(textColor);
        }

        Button button = contentView.findViewById(R.id.button_done);
        // Null or empty text keeps the button's text from the layout.
        if (ShowcaseUtils.isNotNull(buttonText) && !buttonText.isEmpty()) {
            button.setText(buttonText);
        }
        if (ShowcaseUtils.isNonZero(buttonTextColor)) {
            button.setTextColor(buttonTextColor);
        }
        if (ShowcaseUtils.isNonZero(buttonBackgroundColor)) {
            button.setBackgroundColor(buttonBackgroundColor);
        }
        // Only a listener stored before this call is attached; one set afterwards is kept in the
        // field but never reaches the button.
        if (ShowcaseUtils.isNotNull(clickListener)) {
            button.setOnClickListener(clickListener);
        }

        //Default to black
        if (ShowcaseUtils.isNonZero(item.getBackgroundColor())) {
            backgroundColor = item.getBackgroundColor();
        }

        //Default to 0.8 alpha (204)
        if (ShowcaseUtils.isNonZero(item.getBackgroundAlpha())) {
            overlayAlpha = item.getBackgroundAlpha();
        }

        //Default to transparent
        if (ShowcaseUtils.isNonZero(item.getCircleColor())) {
            circleColor = item.getCircleColor();
        }

        // These are copied even when zero. Zero focal coordinates trigger the fallback in
        // dispatchDraw, and a zero radius draws no spotlight.
        centerX = item.getFocalX();
        centerY = item.getFocalY();
        circleRadius = item.getCircleRadius();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Example: radius 150 with 20dp padding at density 2 gives centerX 150 + 40 = 190, and
        // centerY is the panel's bottom + 190. The results are written back to the fields, so
        // later draws reuse them.
        if (centerX == 0 || centerY == 0) {

            // Focal point x: one radius plus padding from the left edge
            centerX = circleRadius + ShowcaseUtils.dpToPx(paddingDp);

            // Focal point y: one radius plus padding below the description
            centerY = contentView.getY() + contentView.getHeight() + circleRadius + ShowcaseUtils.dpToPx(paddingDp);
        }

        // The overlay is the whole view in backgroundColor at overlayAlpha.
        RectF backgroundRect = new RectF(0f, 0f, getWidth(), getHeight());
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAlpha(overlayAlpha);
        canvas.drawRect(backgroundRect, backgroundPaint);
        backgroundPaint.setColor(circleColor);
        // CLEAR erases the pixels under the circle whatever the paint color is, which punches the
        // spotlight hole.
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(centerX, centerY, circleRadius, backgroundPaint);

        Paint circlePaint = new Paint();
        circlePaint.setColor(backgroundColor);
        circlePaint.setAlpha(overlayAlpha);

        circlePaint.setStrokeWidth(1);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The gradient runs from circleColor at the centre to the overlay color, including
        // overlayAlpha, at the rim; CLAMP keeps the rim color past the radius. With the default
        // transparent circleColor, the spotlight fades from clear to dim.
        circlePaint.setShader(new RadialGradient(centerX, centerY, circleRadius, circleColor, circlePaint.getColor(), Shader.TileMode.CLAMP));
        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);

        float margin = ShowcaseUtils.dpToPx(50f);
        float padding = ShowcaseUtils.dpToPx(20f);

        // In order to calculate the layout of the description, we are using the circle radius
        float yUpOneThird = centerY - circleRadius;
        float yDownOneThird = centerY + circleRadius;

        // Example at density 2 (margin 100px): centerY 600 and radius 150 put the circle's top at
        // 450. A 300px panel fits above, since 450 ≥ 400, so contentY = 450 - 100 - 300 = 50. A
        // 400px panel goes below, at 750 + 40 = 790.
        if (yUpOneThird >= contentView.getHeight() + margin) {

            contentY = (int) (yUpOneThird - margin - contentView.getHeight());
        } else {

            contentY = (int) (yDownOneThird + padding);
        }

        // The panel is moved before super.dispatchDraw so the children draw at the new position in
        // the same frame.
        contentView.setX(contentX);
        contentView.setY(contentY);

        super.dispatchDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
