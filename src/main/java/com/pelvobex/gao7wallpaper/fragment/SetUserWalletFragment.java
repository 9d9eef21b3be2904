/*
 * Shows the wallet screen: it fetches the author's balance through a sign-author model and writes
 * the returned account money into a text view. A status layout covers the loading and error
 * states. The model is created in initData, requestData sends the request with this fragment as
 * the callback, and onSuccess or onError then sets the status layout. Tapping the status layout
 * repeats the request, the toolbar pops the fragment, and the WeChat row opens a binding screen.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorBalance;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.ISignAuthorModel;
import com.pelvobex.gao7wallpaper.model.SignAuthorModel;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;

/**
 * 钱包
 */
public class SetUserWalletFragment extends BaseMFragment implements OnRequestListener<GsonAuthorBalance> {

    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.ll_bind_wechat)
    MsgItem llBindWechat;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_myprice)
    TextView tvMyprice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    /**
     * Created in initData and used by requestData; calling requestData before initData has run
     * would throw a NullPointerException on this null field.
     */
    private ISignAuthorModel signAuthorModel;

    public static SetUserWalletFragment getInstance() {
        return new SetUserWalletFragment();
    }

    @Override
    public void initData() {
        signAuthorModel = new SignAuthorModel();
    }

    @Override
    public void requestData() {
        //请求我的余额
        signAuthorModel.getAurhorBalance(this);
    }

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
        // Tapping the status layout, for instance in its error state, sends the balance request
        // again.
        llBase.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                requestData();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initUI(View view) {
        // Starts in the loading state because onSuccess only switches to success from loading,
        // which is what reveals the content once the balance arrives.
        llBase.setStatus(ViewStatus.VLoading);
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_userwallet;
    }


    /**
     * Only the WeChat row has a case here; it opens BindWechatFragment through startFragment.
     */
    @OnClick({R.id.ll_bind_wechat, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bind_wechat:
                startFragment(BindWechatFragment.getInstance());
                break;
        }
    }

    /**
     * A status other than loading is left untouched, and a null bean still clears the loading
     * state but keeps whatever balance text was already shown.
     */
    @Override
    public void onSuccess(GsonAuthorBalance bean) {
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        if (bean != null) {
            tvMyprice.setText(String.valueOf(bean.getAccountMoney()));
        }
    }

    /**
     * Any failure puts the layout into the error state, whose tap handler retries, and the server
     * message err is shown as a warning toast.
     */
    @Override
    public void onError(String code, String err) {
        llBase.setStatus(ViewStatus.VError);
        showWarnToast(err);
    }


}
