/*
 * Title bar built by inflating a layout into this LinearLayout, holding a back image and a title
 * text. The constructor reads the title text and size from the MyToolbar styleable, inflates the
 * layout and applies those values. It then wires the back image so that taps reach the registered
 * OnClickViewListener, with the toolbar itself as the source.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;

public class MyToolbar extends LinearLayout {

    private ImageView ivToolbarBack;
    private TextView tvToolbarName;

    private OnClickViewListener onClickViewListener;

    String titleName = "";
    float titleSize = 0f;



    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initUI must run first because it both reads the attributes and finds the child views
        // that reInitUI and initListener use.
        initUI(attrs);
        reInitUI();
        initListener();
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initUI(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        titleName = ta.getString(0);
        // A missing size attribute keeps the default 0, which reInitUI treats as leaving the
        // layout's own text size in place.
        titleSize = ta.getDimension(1,titleSize);
        ta.recycle();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar, this);
        ivToolbarBack = inflate.findViewById(R.id.iv_toolbar_back);
        tvToolbarName = inflate.findViewById(R.id.tv_toolbar_name);
    }

    private void initListener() {

        ivToolbarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set or replaced after
                // construction.
                if (onClickViewListener != null) onClickViewListener.onClickView(MyToolbar.this);
            }
        });

    }

    public void setOnClickViewListener(OnClickViewListener listener) {
        this.onClickViewListener = listener;
    }

    private void reInitUI(){
        if(titleSize!=0){
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            tvToolbarName.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        if(!TextUtils.isEmpty(titleName)){
         tvToolbarName.setText(titleName);
        }

    }

    public void setTitle(String title){
        // A null or empty title clears the text rather than keeping the previous one.
        if(!TextUtils.isEmpty(title)){
            tvToolbarName.setText(title);
        }else{
            tvToolbarName.setText("");
        }
    }
}
