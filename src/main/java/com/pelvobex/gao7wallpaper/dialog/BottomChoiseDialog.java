package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet with one choice and a cancel row: the one-choice sibling of
 * BottomDoubleChoiseDialog, on the same layout with its second choice hidden. The choice reports
 * onClickItem to the listener, and cancel only dismisses.
 */
public class BottomChoiseDialog extends BottomSheetDialog {
    private TextView tvFir;
    private TextView tvCancel;
    private OnClickDialog onClickDialog;

    public BottomChoiseDialog(Context context, String choise) {
        super(context, R.style.mydialog);
        View v = getLayoutInflater().inflate(R.layout.dialog_double_bottom, null);
        setContentView(v);
        tvFir = (TextView) findViewById(R.id.tv_fir);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        findViewById(R.id.tv_sec).setVisibility(View.GONE);
        tvFir.setText(choise);
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.BottomAnimStyle;
        }
    }

    private void initListener() {
        // The choice does not dismiss the sheet, so the listener decides whether to close it.
        tvFir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialog != null) {
                    onClickDialog.onClickItem();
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

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    public interface OnClickDialog {
        void onClickItem();
    }
}
