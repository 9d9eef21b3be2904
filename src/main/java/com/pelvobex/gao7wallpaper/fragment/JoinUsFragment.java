/*
 * Screen with a toolbar and two image buttons. The toolbar callback pops this fragment. One image
 * opens the original-author join screen through startFragmentAfterLogin, so it is gated behind
 * login, and the other calls showIpJoin.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

public class JoinUsFragment extends BaseMFragment {

    @BindView(R.id.iv_joinus_author)
    ImageView ivJoinusAuthor;
    @BindView(R.id.iv_joinus_ip)
    ImageView ivJoinusIp;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;

    public static JoinUsFragment getInstance() {
        return new JoinUsFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_join_us;
    }

    @Override
    public void initUI(View view) {
        // Any click the toolbar reports closes this screen; the view argument is not inspected.
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View v) {
                pop();
            }
        });
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.iv_joinus_author, R.id.iv_joinus_ip})
    public void onViewClicked(View view) {
        // Only the two IDs named in the OnClick annotation are routed here, and any other ID would
        // fall through without action.
        switch (view.getId()) {
            case R.id.iv_joinus_author:
                startFragmentAfterLogin(OriginalAuthorJoinFragment.getInstance());
                break;
            case R.id.iv_joinus_ip:
                showIpJoin();
                break;
        }
    }
}
