/*
 * Draws a speech-bubble background: onBoundsChange works out the box and the arrow triangle from
 * the bounds, and draw paints them. Builder holds the orientation, gravity, shadow and colour,
 * while its radius and arrow size are fixed from the screen density when it is created. The
 * drawable keeps a reference to its Builder, not a copy, and reads its values on each bounds
 * change and padding request. onBoundsChange must run before draw so mBox and mArrow match the
 * current bounds. getPadding reports the same shadow-plus-arrow insets that onBoundsChange cuts
 * away, so Builder.apply can keep the view's content inside the box.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Bubble background: a rounded box with a shadow and a triangular arrow on one side. Built with
 * Builder and put on a view with Builder.apply, which also pads the view so its content stays
 * inside the box.
 */
public class ArrowDrawable extends Drawable {

    private final Builder mBuilder;
    /**
     * Painted under the fill in the same background colour; when a shadow size is set it also
     * carries the blurred shadow layer.
     */
    private final Paint mShadowPaint;
    private final Paint mFillPaint;
    private final RectF mBox = new RectF();
    private final Path mArrow = new Path();

    private ArrowDrawable(Builder builder) {
        mBuilder = builder;
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(builder.mBackgroundColor);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setColor(builder.mBackgroundColor);
        // With a shadow size of 0 no shadow layer is set, so the shadow pass just paints the same
        // shape an extra time.
        if (builder.mShadowSize > 0) {
            // The blur radius is half the shadow size, with no offset, so the shadow spreads
            // evenly on all sides within the inset that onBoundsChange leaves; shadow size 8 gives
            // radius 4.
            mShadowPaint.setShadowLayer(builder.mShadowSize / 2f, 0, 0, builder.mShadowColor);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int shadow = mBuilder.mShadowSize;
        int height = mBuilder.mArrowHeight;
        // Every side is inset by the shadow size so the blur fits inside the bounds; bounds
        // 0,0,200,100 with shadow 8 give a box of 8,8,192,92.
        mBox.set(bounds.left + shadow, bounds.top + shadow, bounds.right - shadow, bounds.bottom - shadow);
        int orientation = mBuilder.mArrowOrientation;
        // The arrow's side loses the arrow height as well, freeing a strip for the tip. With TOP
        // and height 12 the box above becomes 8,20,192,92. An unknown orientation leaves the box
        // as is and the arrow path empty.
        switch (orientation) {
            case Gravity.TOP:
                mBox.top += height;
                break;
            case Gravity.BOTTOM:
                mBox.bottom -= height;
                break;
            case Gravity.LEFT:
                mBox.left += height;
                break;
            case Gravity.RIGHT:
                mBox.right -= height;
                break;
            default:
                break;
        }

        // start and length describe the edge that carries the arrow: the box's x range for TOP and
        // BOTTOM, its y range for LEFT and RIGHT.
        boolean horizontalEdge = orientation == Gravity.TOP || orientation == Gravity.BOTTOM;
        float start = horizontalEdge ? mBox.left : mBox.top;
        float length = horizontalEdge ? mBox.width() : mBox.height();
        float half = mBuilder.mArrowWidth / 2f;
        // The arrow's middle along its edge: centred, or kept clear of the rounded corners.
        float center;
        // START and END are resolved as left to right. Only a single LEFT, TOP, RIGHT or BOTTOM
        // value matches a case, so a combined value such as TOP|START falls to the centred
        // default.
        switch (Gravity.getAbsoluteGravity(mBuilder.mArrowGravity, View.LAYOUT_DIRECTION_LTR)) {
            case Gravity.LEFT:
            case Gravity.TOP:
                // The arrow base begins where the corner curve ends. At density 2 the radius is 8
                // and half the width is 12, so a box left of 8 gives a centre of 28 and a base
                // from 16 to 40.
                center = start + mBuilder.mRadius + half;
                break;
            case Gravity.RIGHT:
            case Gravity.BOTTOM:
                // The mirror of the case above, measured back from the far end of the edge.
                center = start + length - mBuilder.mRadius - half;
                break;
            default:
                center = start + length / 2f;
                break;
        }

        // The path is rebuilt on every bounds change, so it is reset first; otherwise the old
        // triangles would stay and be drawn as well.
        mArrow.reset();
        switch (orientation) {
            case Gravity.TOP:
                // The base lies on the box edge and the tip reaches into the strip cut off
                // earlier, ending at the shadow inset line.
                mArrow.moveTo(center - half, mBox.top);
                mArrow.lineTo(center, mBox.top - height);
                mArrow.lineTo(center + half, mBox.top);
                break;
            case Gravity.BOTTOM:
                mArrow.moveTo(center - half, mBox.bottom);
                mArrow.lineTo(center, mBox.bottom + height);
                mArrow.lineTo(center + half, mBox.bottom);
                break;
            case Gravity.LEFT:
                mArrow.moveTo(mBox.left, center - half);
                mArrow.lineTo(mBox.left - height, center);
                mArrow.lineTo(mBox.left, center + half);
                break;
            case Gravity.RIGHT:
                mArrow.moveTo(mBox.right, center - half);
                mArrow.lineTo(mBox.right + height, center);
                mArrow.lineTo(mBox.right, center + half);
                break;
            default:
                break;
        }
        // Closing adds the base edge along the box, so the filled triangle joins the box with no
        // gap.
        mArrow.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float radius = mBuilder.mRadius;
        // The shadowed shapes go first; redrawing them without shadow hides the shadow the arrow
        // would cast onto the box.
        canvas.drawRoundRect(mBox, radius, radius, mShadowPaint);
        canvas.drawPath(mArrow, mShadowPaint);
        canvas.drawRoundRect(mBox, radius, radius, mFillPaint);
        canvas.drawPath(mArrow, mFillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Both paints take the alpha so the shadow fades together with the fill; setting it
        // replaces the alpha part of the background colour.
        mFillPaint.setAlpha(alpha);
        mShadowPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFillPaint.setColorFilter(colorFilter);
        mShadowPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The corners, the area around the arrow and the shadow leave pixels uncovered, so the
        // drawable can never be opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        int shadow = mBuilder.mShadowSize;
        int height = mBuilder.mArrowHeight;
        int orientation = mBuilder.mArrowOrientation;
        // Each inset matches the one taken in onBoundsChange: shadow 8 with TOP and height 12
        // gives 8,20,8,8.
        padding.set(shadow + (orientation == Gravity.LEFT ? height : 0),
                shadow + (orientation == Gravity.TOP ? height : 0),
                shadow + (orientation == Gravity.RIGHT ? height : 0),
                shadow + (orientation == Gravity.BOTTOM ? height : 0));
        return true;
    }

    public static final class Builder {

        private int mArrowOrientation = Gravity.TOP;
        private int mArrowGravity = Gravity.CENTER;
        private int mShadowSize;
        private int mShadowColor = 0x33000000;
        private int mBackgroundColor = Color.WHITE;
        private final int mRadius;
        private final int mArrowWidth;
        private final int mArrowHeight;

        public Builder(Context context) {
            // The sizes are fixed in dp and truncated to whole pixels: at density 2.75 the radius
            // is 11, the width 33 and the height 16.
            float density = context.getResources().getDisplayMetrics().density;
            mRadius = (int) (4 * density);
            mArrowWidth = (int) (12 * density);
            mArrowHeight = (int) (6 * density);
        }

        /**
         * The side the arrow sticks out of: Gravity.TOP, BOTTOM, LEFT or RIGHT.
         */
        public Builder setArrowOrientation(int orientation) {
            mArrowOrientation = orientation;
            return this;
        }

        /**
         * Where along that side the arrow sits: CENTER, or towards the start or end.
         */
        public Builder setArrowGravity(int gravity) {
            mArrowGravity = gravity;
            return this;
        }

        /**
         * Width in pixels of the shadow around the box.
         */
        public Builder setShadowSize(int shadowSize) {
            mShadowSize = shadowSize;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        /**
         * Private, so drawables are only made through apply, which also sets up the padding.
         */
        private ArrowDrawable build() {
            return new ArrowDrawable(this);
        }

        /**
         * Sets the drawable as the view's background. The view's padding becomes its own padding
         * plus the room taken by the shadow and the arrow.
         */
        public void apply(View view) {
            ArrowDrawable drawable = build();
            Rect extra = new Rect();
            drawable.getPadding(extra);
            // The view's padding is read before setBackground, because setting a background that
            // reports padding can replace the view's padding with the drawable's.
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            // Paint shadows are only drawn in software on older releases.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(drawable);
            // The insets are added to the padding read above. A second apply on the same view
            // reads padding that already includes them, so it adds them again.
            view.setPadding(left + extra.left, top + extra.top, right + extra.right, bottom + extra.bottom);
        }
    }
}
