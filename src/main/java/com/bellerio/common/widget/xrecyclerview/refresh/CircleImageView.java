/*
 * Draws a filled circular background with a shadow behind an ImageView. On Lollipop and later it
 * uses platform elevation; on older releases it draws a radial shadow by hand. The constructor
 * converts the dp radius and shadow sizes to pixels once. On older releases the same shadowPadding
 * value sets the view padding, the extra size added in onMeasure and the ring drawn by
 * RadialShadowShape, so these three must stay in step. Animation start and end callbacks are
 * forwarded to an optional listener, and setBackgroundColor recolours the circle paint in place.
 */
package com.bellerio.common.widget.xrecyclerview.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

@SuppressLint({"AppCompatCustomView", "WrongConstant", "ResourceType"})
public class CircleImageView extends ImageView {
    // Both shadow colours are ARGB with low alpha, so only a faint dark halo shows.
    private static final int SHADOW_COLOR = 0x1E000000;
    private static final int GRADIENT_CENTER_COLOR = 0x3D000000;
    private static final float SHADOW_RADIUS_DP = 3.5f;
    private static final float SHADOW_DY = 1.75f;
    private static final float SHADOW_DX = 0f;
    private static final int ELEVATION_DP = 4;
    // Shadow size in pixels, shared by the padding, the measurement and the drawn ring on
    // pre-Lollipop releases.
    private int shadowPadding;
    private Animation.AnimationListener listener;

    public CircleImageView(Context context, int color, final float radius) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // The radius is in dp. For example, radius 20 at density 2 gives a diameter of 80 pixels,
        // a shadowPadding of 7 and a vertical offset of 3 after truncation.
        final int diameter = (int) (radius * density * 2);
        final int shadowYOffset = (int) (SHADOW_DY * density);
        final int shadowXOffset = (int) (SHADOW_DX * density);

        shadowPadding = (int) (SHADOW_RADIUS_DP * density);

        ShapeDrawable circle;
        if (isLollipop()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, ELEVATION_DP * density);
        } else {
            RadialShadowShape oval = new RadialShadowShape(shadowPadding, diameter);
            circle = new ShapeDrawable(oval);
            // A paint's shadow layer on a shape is drawn only with a software layer, so this view
            // leaves hardware rendering here.
            ViewCompat.setLayerType(this, LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowPadding, shadowXOffset, shadowYOffset,
                    SHADOW_COLOR);
            final int padding = shadowPadding;
            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        // Set after either branch so the fill colour applies to both kinds of shape.
        circle.getPaint().setColor(color);
        setBackgroundDrawable(circle);
    }

    private boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // The listener is optional; without one these callbacks only run the ImageView defaults.
        if (null != listener) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (null != listener) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isLollipop()) {
            // Widens the measured size by the shadow on both sides, so 80 becomes 94 with
            // shadowPadding 7 and the ring drawn outside the circle is not clipped.
            setMeasuredDimension(getMeasuredWidth() + shadowPadding * 2, getMeasuredHeight()
                    + shadowPadding * 2);
        }
    }

    /**
     * Update the background color of the circle image view.
     *
     * @param colorRes Id of a color resource.
     */
    @Override
    public void setBackgroundColor(int colorRes) {
        // The argument is resolved as a colour resource id, not used as a colour value; with any
        // other kind of background nothing changes.
        if (getBackground() instanceof ShapeDrawable) {
            final Resources res = getResources();
            ((ShapeDrawable) getBackground()).getPaint().setColor(res.getColor(colorRes));
        }
    }

    // Paints a radial shadow ring and then the filled circle, both centred on the owning view,
    // which is why it is an inner class that reads that view's size.
    public class RadialShadowShape extends OvalShape {

        private RadialGradient gradient;

        private Paint shadowPaint = new Paint();

        private int shadowRadius;

        private int diameter;

        public RadialShadowShape(final int shadowRadius, final int diameter) {
            this.shadowRadius = shadowRadius;
            this.diameter = diameter;
            // The gradient fades from the centre colour to transparent over shadowRadius pixels,
            // and CLAMP keeps the transparent edge colour beyond that distance.
            this.gradient = new RadialGradient(diameter / 2, diameter / 2, this.shadowRadius,
                    new int[]{GRADIENT_CENTER_COLOR, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(this.gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();
            // The shadow circle is larger than the fill by shadowRadius, for example 40 + 7 = 47
            // pixels, and it is drawn first so the fill covers its middle.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2 + shadowRadius,
                    shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2, paint);
        }
    }
}
