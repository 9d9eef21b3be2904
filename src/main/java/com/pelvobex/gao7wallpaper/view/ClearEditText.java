/*
 * Shows a clear icon in the right compound-drawable slot only while the field is focused and holds
 * text. initUI loads and sizes the icon once. updateClearIcon runs after each focus or text change
 * and places or removes the icon. onTouchEvent checks whether that slot holds the icon and whether
 * a lifted finger lands over it.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end. The icon shows only while the field has focus and holds
 * text; tapping it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        initUI();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        // mutate gives this view its own drawable state, separate from other loads of the same
        // system resource.
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel).mutate();
        // The bounds must be set here because setCompoundDrawables draws the drawable at its
        // bounds as given; 20 dp is 55 px at density 2.75.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before the icon exists.
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        // The slots are left, top, right and bottom; only slot 2 (right) is changed, and the other
        // three are passed back as they are.
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = visible ? mClearDrawable : null;
        // Skips the call when nothing changes, since each setCompoundDrawables call makes the view
        // lay out again.
        if (drawables[2] != end) {
            setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClearDrawable) {
            // The icon is drawn inside the right padding. With a width of 400, right padding 16
            // and an icon 55 wide, taps from x 329 to 384 count, at any height.
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Emptying the text calls onTextChanged, which hides the icon; returning true
                // keeps the event from reaching the text handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
