/*
 * Loading dialog that shows the dialog_loading layout at wrap_content size, using the
 * loading_dialog theme unless another theme is passed in, and ignoring taps outside it.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvobex.gao7wallpaper.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initUI(context);
        // Outside taps are ignored; other ways of cancelling keep the Dialog defaults.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog(Context context) {
        this(context, R.style.loading_dialog);
    }

    private void initUI(Context context) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        this.addContentView(relativeLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        super.dismiss();
    }

}
