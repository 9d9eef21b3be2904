/*
 * Draws the assigned drawable scaled to the view's full width with its aspect ratio kept, anchored
 * at the top-left so that any height beyond the view is cut off at the bottom. onDraw stops early
 * when there is no drawable or its intrinsic width is zero. Otherwise it draws through
 * getBitmap(), which paints the drawable into an offscreen bitmap the size of the view and returns
 * it for drawing at the origin. onMeasure records the spec sizes in vWidth and vHeight.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class MyBGImageView extends AppCompatImageView {

    private int vWidth;
    private int vHeight;


    private Matrix matrix;
    private  Bitmap mbitmap;

    private int mWidth;
    private int mHeight;

    public MyBGImageView(Context context) {
        this(context, null);
    }

    public MyBGImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {


        matrix=new Matrix();


    }





    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("TAG", "onMeasure");
        // Spec sizes are the parent's offer; under AT_MOST or UNSPECIFIED they can differ from the
        // final getWidth and getHeight that drawing uses.
        vWidth= MeasureSpec.getSize(widthMeasureSpec);
        vHeight=MeasureSpec.getSize(heightMeasureSpec);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // The zero-width check also keeps getBitmap from dividing by the intrinsic width when that
        // width is zero.
        if (drawable == null || drawable.getIntrinsicWidth() == 0) {
            return;
        }
        // The bitmap already matches the view's size, so it is drawn unscaled at the top-left.
        canvas.drawBitmap(getBitmap(), 0, 0, new Paint());

    }

    //把图片按控件宽度等比缩放后画到与控件同大小的Bitmap上
    private Bitmap getBitmap(){
        Drawable drawable = getDrawable();
        Bitmap bitmap=Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        int scale=getWidth()/drawable.getIntrinsicWidth();

        // Example: a 1080-wide view and a 540x960 drawable give bounds 0,0,1080,1920, and the
        // bitmap clips everything below the view's height. Multiplying before dividing means
        // integer truncation only affects the last pixel.
        drawable.setBounds(0,0,getWidth(),getWidth()*drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A BitmapDrawable returns its own backing bitmap, and a ColorDrawable becomes a new bitmap
     * the size of its current bounds, filled with its color. Any other drawable type yields null.
     */
    private Bitmap getBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {

            return ((BitmapDrawable)drawable).getBitmap();  //如果是BitmapDrawable对象则直接转换成Bitmap

        } else if (drawable instanceof ColorDrawable) {

            Rect rect = drawable.getBounds();    //获取Drawable的宽高

            int width = rect.right - rect.left;

            int info = rect.bottom - rect.top;

            int color = ((ColorDrawable)drawable).getColor();   //获取颜色的ARGB值

            int alpha = Color.alpha(color);

            int red = Color.red(color);

            int blue = Color.blue(color);

            int green = Color.green(color);

            Bitmap bitmap = Bitmap.createBitmap(width, info, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            canvas.drawARGB(alpha, red, green, blue);  //用该颜色填满画布

            return bitmap;

        }

        return null;
    }

}
