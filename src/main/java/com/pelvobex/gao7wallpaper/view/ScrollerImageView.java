/*
 * Image view that shows a bitmap chosen through the ScrollerImageView styleable, scaled to fit the
 * padded width, and can scroll it upward on the view's handler. The attributes give the resource
 * id and an auto-scroll flag. The bitmap is decoded at construction, recycled on detach and
 * decoded again on reattach. updateCropMatrix runs on every size change and sets the scale and the
 * loop length. The runnable then moves the image matrix up one pixel every speed milliseconds and
 * jumps back after half the scaled image height.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvobex.gao7wallpaper.R;

public class ScrollerImageView extends AppCompatImageView {
    /**
     * Delay in milliseconds between one-pixel steps, so 10 gives roughly 100 pixels per second.
     */
    private int speed = 10;
    private float scale = 1;

    private double scrollerY = 0;
    private double onePictureHeight = 0;
    private Bitmap mBitmap;
    private int scrollerImageId = -1;
    private Boolean autoScroller;

    public ScrollerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeArray(context, attrs);

    }

    public ScrollerImageView(Context context) {
        this(context, null);
    }

    public ScrollerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initTypeArray(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollerImageView);
        int scrollerImage = ta.getResourceId(1, -1);
        scrollerImageId = scrollerImage;
        autoScroller = ta.getBoolean(0, false);
        mBitmap = BitmapFactory.decodeResource(context.getResources(), scrollerImage);
        ta.recycle();

    }

    private void updateCropMatrix() {
        if (mBitmap == null) return;
        setImageBitmap(mBitmap);
        setScaleType(ScaleType.MATRIX);

        Matrix matrix = new Matrix();


        int h = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int vWidth = getWidth() - paddingLeft - paddingRight;
        int bWidth = mBitmap.getWidth();
        int bHeight = mBitmap.getHeight();
        scale = (float) vWidth / bWidth;
        // Example: a 1080-pixel padded width over a 540-wide, 4000-tall bitmap gives scale 2, so
        // the loop length is 4000 * 2 / 2 = 4000 pixels.
        onePictureHeight = mBitmap.getHeight() * scale / 2;
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        // Resetting the counter here matches the fresh matrix, which starts at the top with no
        // translation.
        scrollerY = 0;
    }

    private void startScroller() {
        // Removing first ensures that repeated starts, such as one from each size change, never
        // run two loops at once.
        removeCallbacks(scrollerRunnable);
        postDelayed(scrollerRunnable, speed);
    }

    private void stopScroller() {
        removeCallbacks(scrollerRunnable);
    }

    private Runnable scrollerRunnable = new Runnable() {

        @Override
        public void run() {
            Matrix matrix = getImageMatrix();
            // When the offset reaches onePictureHeight, translating by +scrollerY undoes all the
            // one-pixel moves so far. The image returns to the top and the next pass starts from
            // zero.
            if (scrollerY >= onePictureHeight) {
                matrix.postTranslate(0, (float) scrollerY);
                scrollerY = 0;
            } else {
                matrix.postTranslate(0, -1);
                scrollerY++;
            }
            setImageMatrix(matrix);
            invalidate();
            //移交主线程循环 速度
            getHandler().postDelayed(this, speed);
        }
    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decoding happens only after a detach has released the bitmap. If the view already has a
        // width, the matrix and scrolling restart here, because onSizeChanged may not run again.
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(getResources(), scrollerImageId);
            if (getWidth() > 0) {
                updateCropMatrix();
                if (autoScroller) {
                    startScroller();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping before recycling keeps the runnable from moving a bitmap that is being freed.
        stopScroller();
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The matrix is rebuilt on every size change, and scrollerY restarts from zero.
        updateCropMatrix();
        if (autoScroller) {
            startScroller();
        }
    }
}
