/*
 * Bottom sheet offering two labelled choices plus a cancel row, built from dialog_double_bottom.
 * Construction inflates the layout, looks up the three text views and wires their clicks, so the
 * texts passed to the three-argument constructor can be set straight away. Tapping the first or
 * second choice reports position 0 or 1 to the registered OnClickDialog and leaves closing the
 * sheet to that callback, while cancel dismisses it directly.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDoubleChoiseDialog extends BottomSheetDialog {
    private TextView tvFir;
    private String choiseFir = "";
    private TextView tvSec;
    private TextView tvCancel;
    private String choiseSec = "";
    private OnClickDialog onClickDialog;

    /**
     * Builds the whole view tree at once, so the views exist before any caller-supplied text is
     * applied.
     */
    public BottomDoubleChoiseDialog(Context context, int theme) {
        super(context, theme);
        initUI();
    }

    public BottomDoubleChoiseDialog(Context context, String choiseFir, String choiseSec) {
        this(context);
        this.choiseFir = choiseFir;
        this.choiseSec = choiseSec;
        // The texts go into views that the delegated constructor has already found and wired.
        tvFir.setText(choiseFir);
        tvSec.setText(choiseSec);
    }

    public BottomDoubleChoiseDialog(Context context) {
        this(context, R.style.mydialog);
        initUI();
    }

    private void initUI() {
        View v = getLayoutInflater().inflate(R.layout.dialog_double_bottom, null);
        setContentView(v);
        initView(v);
        initListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The animation style is written into the window's attribute object during onCreate,
            // before the sheet is first shown.
            layoutParams.windowAnimations = R.style.BottomAnimStyle;
        }
    }

    private void initView(View v) {
        tvFir = (TextView) findViewById(R.id.tv_fir);
        tvSec = (TextView) findViewById(R.id.tv_sec);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        // Each choice only notifies the callback; with no listener set, taps on the two choices do
        // nothing.
        tvFir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialog != null) {
                    onClickDialog.onClickPosition(0);
                }
            }
        });
        tvSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialog != null) {
                    onClickDialog.onClickPosition(1);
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

    /**
     * Callback for the two choices; position is 0 for the first and 1 for the second.
     */
    public interface OnClickDialog {
        void onClickPosition(int position);
    }
}
