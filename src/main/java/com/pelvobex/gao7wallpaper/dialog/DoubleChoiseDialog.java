/*
 * Centred dialog showing a title, a message and cancel/confirm buttons from dialog_choise. The
 * themed constructor inflates the layout, keeps its four text views and wires the buttons; the
 * title/content constructor then writes its texts into those views. Confirm only calls
 * OnClickDialogListner, so closing after confirmation is up to that callback, while cancel
 * dismisses directly. Touching outside never closes it.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;

public class DoubleChoiseDialog extends Dialog {
    private String title = "";
    private String content = "";
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;
    private OnClickDialogListner onClickDialogListner;

    public DoubleChoiseDialog(Context context, int theme) {
        super(context, theme);
        initUI(context);
        initListener();
        setCanceledOnTouchOutside(false);
    }

    /**
     * Uses the mydialog theme; title and content show at once because the delegated constructor
     * has already found the views.
     */
    public DoubleChoiseDialog(Context context, String title, String content) {
        this(context, R.style.mydialog);
        this.title = title;
        this.content = content;
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    private void initListener() {
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListner != null) {
                    onClickDialogListner.OnClickSure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initUI(Context context) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_choise, null);
        // The inflated layout is added with wrap_content width and height.
        this.addContentView(relativeLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        tvTitle = relativeLayout.findViewById(R.id.tv_title);
        tvContent = relativeLayout.findViewById(R.id.tv_content);
        tvCancel = relativeLayout.findViewById(R.id.tv_cancel);
        tvSure = relativeLayout.findViewById(R.id.tv_sure);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClickDialogListner(OnClickDialogListner onClickDialogListner) {
        this.onClickDialogListner = onClickDialogListner;
    }

    /**
     * Single callback, fired by the confirm button.
     */
    public interface OnClickDialogListner {
        void OnClickSure();
    }

}
