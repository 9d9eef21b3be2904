/*
 * Stand-in for LoopView (com.weigan.loopview, not served by any registry), written from the app's
 * callers only (dialog/BottomProfessionDialog, dialog/BottomTimeDialog).
 *
 * A wheel picker: the items are drawn as text in rows, the selected one in the middle between two
 * lines. Dragging moves the rows; on release (with the fling speed carried on a little) the row
 * nearest the middle becomes the selection and, when it changed, the listener hears it.
 * setCurrentPosition selects without telling the listener.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final int COLOR_SELECTED = 0xFF313131;
    private static final int COLOR_OTHER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;
    /** Seconds of fling speed added to the distance dragged. */
    private static final float FLING_SECONDS = 0.25f;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final int mItemHeight;

    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    /** How far the rows are dragged past the selection, in px; positive shows later items. */
    private float mOffset;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(COLOR_DIVIDER);
        mItemHeight = (int) (textSize * 2.2f);
    }

    /**
     * Shows a copy of items; the selection is kept when it still exists, else the last item.
     */
    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        mSelected = Math.max(0, Math.min(mSelected, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    /**
     * Selects the item at position; a position outside the items is ignored.
     */
    public void setCurrentPosition(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mSelected = position;
        mOffset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mDividerPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float scroll = mSelected * mItemHeight + mOffset;
        int middle = Math.round(scroll / mItemHeight);
        for (int i = 0; i < mItems.size(); i++) {
            float itemCenter = centerY + i * mItemHeight - scroll;
            if (itemCenter < -mItemHeight || itemCenter > getHeight() + mItemHeight) {
                continue;
            }
            mTextPaint.setColor(i == middle ? COLOR_SELECTED : COLOR_OTHER);
            canvas.drawText(mItems.get(i), centerX, itemCenter - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // The wheel keeps the vertical drag, e.g. from a bottom sheet around it.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += mLastY - event.getY();
                mLastY = event.getY();
                float min = -mSelected * mItemHeight;
                float max = (mItems.size() - 1 - mSelected) * mItemHeight;
                mOffset = Math.max(min, Math.min(max, mOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float fling = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    fling = -mVelocityTracker.getYVelocity() * FLING_SECONDS;
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                settle(fling);
                break;
            default:
                break;
        }
        return true;
    }

    private void settle(float fling) {
        if (mItems.isEmpty()) {
            mOffset = 0;
            return;
        }
        int target = Math.round((mSelected * mItemHeight + mOffset + fling) / mItemHeight);
        target = Math.max(0, Math.min(mItems.size() - 1, target));
        boolean changed = target != mSelected;
        mSelected = target;
        mOffset = 0;
        invalidate();
        if (changed && mListener != null) {
            mListener.onItemSelected(target);
        }
    }
}
