/*
 * Inflates the search screen's header layout and passes taps on its "open" area to an optional
 * listener. The constructor calls setContentView, initView and initListener in that order: the
 * view has to exist before the open layout can be found in it, and that layout has to be found
 * before a click handler can be attached. The listener field is read on each tap, so it can be set
 * after construction.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvobex.gao7wallpaper.R;

public class SearchHeadManager implements IHeadManager {
    private LinearLayout llOpen;
    private Context context;
    protected View view;
    OnClickItemListener onClickItemListener;

    public SearchHeadManager(Context context) {
        this.context = context;
        setContentView();
        initView();
        initListener();
    }

    private void initView() {
        // Without an inflated view there is nothing to search, so llOpen stays null.
        if (this.view == null) {
            return;
        }
        this.llOpen = (LinearLayout) this.view.findViewById(R.id.ll_searchfragment_open);
    }

    @Override
    public View setContentView() {
        // Inflation happens only once, and later calls return the same View. Passing a null root
        // means the header has no parent yet, and the host adds it wherever it is shown.
        if (this.view == null) {
            this.view = LayoutInflater.from(this.context).inflate(setLayout(), null);
        }
        return this.view;
    }

    public View getView() {
        return view;
    }

    @Override
    public void initListener() {
        this.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set or replaced after construction is
                // still used. It receives llOpen itself rather than the handler's own parameter.
                if (SearchHeadManager.this.onClickItemListener != null) {
                    SearchHeadManager.this.onClickItemListener.onClick(SearchHeadManager.this.llOpen);
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public int setLayout() {
        return R.layout.head_searchfragment;
    }

    /**
     * Callback through which the host learns that the header's open area was tapped.
     */
    public interface OnClickItemListener {
        void onClick(View view);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
