/*
 * Bottom sheet with a scrolling wheel of four fixed profession labels and confirm/cancel buttons.
 * The constructor sets the layout, finds the views, fills the wheel and then attaches listeners,
 * so the wheel already holds items when selection events can arrive. The current label is kept in
 * profession, which starts as the first item and follows every wheel selection. Confirming passes
 * it to OnChoiseProfessionListener and closes the sheet, while cancelling or touching outside just
 * closes it.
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
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BottomProfessionDialog extends BottomSheetDialog {
    private TextView tvCancel;
    private TextView tvSure;
    private OnChoiseProfessionListener onChoiseProfessionListener;
    private LoopView lpProfession;

    public BottomProfessionDialog(Context context) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_bottom_profesion);
        initView();
        initData();
        initListener();
        setCanceledOnTouchOutside(true);
    }


    public void setOnChoiseProfessionListener(OnChoiseProfessionListener onChoiseProfessionListener) {
        this.onChoiseProfessionListener = onChoiseProfessionListener;
    }

    /**
     * Backs the wheel; the index from the selection callback is looked up here, so its order must
     * match the items given to the wheel.
     */
    private List<String> professionList = new ArrayList<>();

    private void initData() {
        // 设置原始数据
        professionList.add("自由职业");
        professionList.add("学生");
        professionList.add("上班族");
        professionList.add("无业游民");
        lpProfession.setItems(professionList);
        // Wheel and stored value both start at index 0, so confirming without scrolling yields the
        // first label.
        lpProfession.setCurrentPosition(0);
        profession = professionList.get(0);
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

    /**
     * Selected label, changed only by initData and the wheel listener.
     */
    String profession = "";

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        lpProfession = (LoopView) findViewById(R.id.lp_profession);
    }

    private void initListener() {
        lpProfession.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                profession = professionList.get(index);
            }
        });


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the sheet closes whether or not it is set.
                if (onChoiseProfessionListener != null) {
                    onChoiseProfessionListener.OnChoise(profession);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface OnChoiseProfessionListener {
        void OnChoise(String profession);
    }
}
