/*
 * Shows three complaint options for a wallpaper item and opens PaperSubmitComplaintFragment with
 * that item and a type code for the option tapped. The item travels in the fragment arguments
 * under the class name as key: the factory writes it and loadData reads it back. The toolbar's
 * click pops the page.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class PaperComplaintFragment extends BaseMFragment {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.ll_complaint_copyright)
    MsgItem   llComplaintCopyright;
    @BindView(R.id.ll_complaint_errorcontent)
    MsgItem   llComplaintErrorcontent;
    @BindView(R.id.ll_complaint_ad)
    MsgItem   llComplaintAd;
    /**
     * Stays null if there are no arguments, and is then passed on as null when an option is
     * tapped.
     */
    private PaperItem paperItem;

    /**
     * Fixed codes (2, 0, 4) handed unchanged to the submit screen, one per option.
     */
    private final int Type_CopyRight=2;
    private final int Type_ErrorContent=0;
    private final int Type_AD=4;

    public static PaperComplaintFragment paperMoreFragment(PaperItem paperItem) {
        PaperComplaintFragment paperComplaintFragment = new PaperComplaintFragment();
        Bundle bundle = new Bundle();
        // The key is the class name, and loadData reads with the same expression, so both sides
        // must change together.
        bundle.putParcelable(PaperComplaintFragment.class.getName(), paperItem);
        paperComplaintFragment.setArguments(bundle);
        return paperComplaintFragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {
    }

    @Override
    public void loadData() {
        // Calls the base loadData first, then pulls the item out of the arguments.
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            paperItem = bundle.getParcelable(PaperComplaintFragment.class.getName());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_paper_complaint;
    }

    @Override
    public void initListener() {
        super.initListener();
        
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
    }

    @OnClick({R.id.ll_complaint_copyright, R.id.ll_complaint_errorcontent, R.id.ll_complaint_ad})
    public void onViewClicked(View view) {
        // Each option id maps to one type code, and other ids are ignored.
        switch (view.getId()) {
            case R.id.ll_complaint_copyright:
                startFragment(PaperSubmitComplaintFragment.getInstance(paperItem,Type_CopyRight));
                break;
            case R.id.ll_complaint_errorcontent:
                startFragment(PaperSubmitComplaintFragment.getInstance(paperItem,Type_ErrorContent));
                break;
            case R.id.ll_complaint_ad:
                startFragment(PaperSubmitComplaintFragment.getInstance(paperItem,Type_AD));
                break;
            default:
                break;
        }
    }
}
