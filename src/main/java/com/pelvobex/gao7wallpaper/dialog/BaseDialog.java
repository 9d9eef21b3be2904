package com.pelvobex.gao7wallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvobex.gao7wallpaper.R;

/**
 * Dialog with the app's mydialog theme. A subclass picks where its window sits with
 * setWindowGravity; a bottom window spans the screen width and slides in with BottomAnimStyle.
 */
public class BaseDialog extends Dialog {

    private int mGravity = Gravity.CENTER;

    public BaseDialog(Context context) {
        this(context, R.style.mydialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void setWindowGravity(int gravity) {
        mGravity = gravity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs before show() adds the window, so these attributes apply to this showing.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(mGravity);
        if (mGravity == Gravity.BOTTOM) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
        }
    }
}
