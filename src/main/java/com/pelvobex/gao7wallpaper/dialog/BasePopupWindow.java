package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.pelvobex.gao7wallpaper.dialog.action.ResourcesAction;

/**
 * PopupWindow made by a Builder. The popup wraps its content, closes on an outside tap, and shows
 * below an anchor view.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * Base for self-typed popup builders: a subclass declares itself as B, so the setters it
     * inherits return the subclass. The popup itself is created on the first show.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ResourcesAction {

        private final Context mContext;
        private View mContentView;
        private BasePopupWindow mPopupWindow;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;

        public Builder(Context context) {
            mContext = context;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int layoutId) {
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        /**
         * Looks the id up in the content view, so setContentView must come first.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        /**
         * Applied when the popup is created.
         */
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        /**
         * Horizontal placement under the anchor: centred (the default, any CENTER gravity), or
         * aligned to its start or end edge.
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /**
         * Null until the popup has been shown.
         */
        public BasePopupWindow getPopupWindow() {
            return mPopupWindow;
        }

        private BasePopupWindow create() {
            BasePopupWindow popupWindow = new BasePopupWindow(mContext);
            popupWindow.setContentView(mContentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The content draws its own background; a drawable is needed for outside taps to
            // dismiss.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mAnimStyle != 0) {
                popupWindow.setAnimationStyle(mAnimStyle);
            }
            return popupWindow;
        }

        public void showAsDropDown(View anchor) {
            if (mPopupWindow == null) {
                mPopupWindow = create();
            }
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = mContentView.getMeasuredWidth();
            int xOff;
            switch (Gravity.getAbsoluteGravity(mGravity, anchor.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    xOff = 0;
                    break;
                case Gravity.RIGHT:
                    xOff = anchor.getWidth() - width;
                    break;
                default:
                    xOff = (anchor.getWidth() - width) / 2;
                    break;
            }
            mPopupWindow.showAsDropDown(anchor, xOff, 0);
        }

        public void dismiss() {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    }
}
