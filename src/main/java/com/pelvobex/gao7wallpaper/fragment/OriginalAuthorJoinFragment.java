/*
 * Collects an applicant's phone number, SMS code, real name, email, introduction, rule consent and
 * up to five picked images, then submits them in two stages. initData builds the model, the verify
 * manager and the loading dialog; initUI binds the adapter to the inherited shared `data` list;
 * initListener wires the toolbar, the picker callback, the adapter and the character counter. A
 * submit first checks the fields and sends the text, and only when that succeeds does
 * uploadImageList send the images one by one. The page is popped once the list is empty.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.PhotoImageAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.dialog.LoadingDialog;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.VerifyManager;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Acts as three listeners at once: the SMS-send trigger for VerifyManager, the empty-placeholder
 * tap for the adapter, and the result handler for the main text submission.
 */
public class OriginalAuthorJoinFragment extends BaseGelleryFragment implements VerifyManager.OnSendSMSListener, PhotoImageAdapter.OnclickEmptyListener, OnRequestListener<GsonSuccess> {
    @BindView(R.id.et_realname)
    EditText        etRealname;
    @BindView(R.id.et_phone)
    EditText        etPhone;
    @BindView(R.id.tv_verify)
    TextView        tvVerify;
    @BindView(R.id.et_verify)
    EditText        etVerify;
    @BindView(R.id.et_email)
    EditText        etEmail;
    @BindView(R.id.rv_paper)
    RecyclerView    rvPaper;
    @BindView(R.id.ll_photo)
    RelativeLayout  llPhoto;
    @BindView(R.id.et_introdution)
    EditText        etIntrodution;
    @BindView(R.id.cb_rule)
    AppCompatCheckBox cbRule;
    @BindView(R.id.tv_appointment)
    TextView        tvAppointment;
    @BindView(R.id.tv_submit)
    TextView        tvSubmit;
    @BindView(R.id.iv_more)
    ImageView       ivMore;
    @BindView(R.id.tv_profession_num)
    TextView        tvProfessionNum;
    @BindView(R.id.toolbar)
    DesignToolbar   toolbar;

    private IAuthorModel        authorModel;
    private VerifyManager       verifyManager;
    /**
     * Shown only after all submit checks pass, and dismissed on any error or when the upload chain
     * ends.
     */
    private LoadingDialog       loadingDialog;
    private PhotoImageAdapter   photoImageAdapter;

    /**
     * The one picker callback shared by the placeholder tap and the iv_more button, so every
     * selection path updates `data` the same way.
     */
    private MyResultCallback myResultCallback;

    public static OriginalAuthorJoinFragment getInstance() {
        return new OriginalAuthorJoinFragment();
    }

    @Override
    public void initData() {
        // Passes 5 as the selection cap to the base fragment before any picker can open.
        setMaxSelectNum(5);
        authorModel = new AuthorModel();
        // Receives this fragment as its send listener, so a tap on tvVerify calls back into
        // clickSendSms.
        verifyManager = new VerifyManager(tvVerify, this, this);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void initUI(View view) {
        // The adapter shares the inherited `data` list, so every change to `data` must be followed
        // by an adapter refresh to show.
        photoImageAdapter = new PhotoImageAdapter(this, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPaper.setLayoutManager(linearLayoutManager);
        rvPaper.setAdapter(photoImageAdapter);
    }

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });

        myResultCallback = new MyResultCallback() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Clearing first makes each new pick replace the old set rather than append to it,
                // so re-picking the same photos does not add duplicates.
                data.clear();
                if (result.size() > 0) {
                    data.addAll(result);
                    photoImageAdapter.notifyDataSetChanged();
                } else {
                    // An empty result shows the placeholder instead of refreshing, since there are
                    // no rows to display.
                    photoImageAdapter.setEmptyView(getContext());
                }
            }
        };
        photoImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showImageInList(position);
            }
        });
        photoImageAdapter.setOnclickEmptyListener(this);
        // Sets the placeholder at setup so the strip is not blank before any pick.
        photoImageAdapter.setEmptyView(getContext());
        etIntrodution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the introduction's current length, read from the field rather than from
                // `s`. For example, "abc" gives "3", and clearing the field gives "0".
                if (TextUtils.isEmpty(etIntrodution.getText().toString())) {
                    tvProfessionNum.setText("0");
                } else {
                    tvProfessionNum.setText(String.valueOf(etIntrodution.getText().toString().length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void clickSendSms() {
        // An empty number, or one whose length is not exactly 11 (e.g. a 10-character entry),
        // shows a toast and calls sendEnd to reset the verify control without any request. Only
        // the length is checked, not whether the characters are digits.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号码");
            verifyManager.sendEnd();
            return;
        }
        if (etPhone.getText().toString().length() != 11) {
            showToast("请输入正确的号码");
            verifyManager.sendEnd();
            return;
        }

        // Only the error path has work to do: it shows the server message and resets the verify
        // control through sendEnd.
        authorModel.sendJoinVerifySms(etPhone.getText().toString(), new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess mGsonResult) {

            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                verifyManager.sendEnd();
            }
        });
    }

    @Override
    public void OnClickItem() {
        // A tap on the empty placeholder opens the same picker as iv_more.
        openPhotoSelect(myResultCallback);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_orginalauthor_join;
    }

    private void submitAuthorInfo() {
        // Checks run in this order: a phone of exactly 11 characters, then a code, name and email,
        // then the consent box. The first failure shows a toast and returns before the dialog
        // appears. The email is only checked for being non-empty, and the introduction is
        // optional.
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().length() == 11) {
            if (TextUtils.isEmpty(etVerify.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(etRealname.getText().toString())) {
                showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(etEmail.getText().toString())) {
                showToast("请输入邮箱");
                return;
            }
            if (!cbRule.isChecked()) {
                showToast("请勾选内容授权");
                return;
            }

            loadingDialog.show();

            // Passes this fragment as the listener, so success continues in onSuccess (image
            // upload) and failure in onError.
            authorModel.submitOrignalAuthorInfo(etPhone.getText().toString(), etRealname.getText().toString(), etEmail.getText().toString(),
                    etVerify.getText().toString(), etIntrodution.getText().toString(), this);
        } else {
            showToast("手机号输入有误");
        }
    }

    @OnClick({R.id.tv_submit, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitAuthorInfo();
                break;
            case R.id.iv_more:
                openPhotoSelect(myResultCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(GsonSuccess mGsonResult) {
        // Images are sent only after the text submission succeeds.
        uploadImageList();
    }

    // Uploads the selected images one at a time, closing the page once all are sent.
    private void uploadImageList() {
        // Works through the list recursively from the head. With three images it uploads data[0],
        // removes it on success and recurses with two left, and so on. At zero it shows the done
        // toast, dismisses the dialog and pops the page, which also covers the case where no
        // images were picked.
        if (data.size() == 0) {
            showToast("提交完成!");
            loadingDialog.dismiss();
            pop();
        } else {
            // Each upload sends the phone number along with the current head image.
            authorModel.uploadFile(etPhone.getText().toString(), data.get(0), new OnRequestListener<GsonSuccess>() {
                @Override
                public void onSuccess(GsonSuccess result) {
                    if (data.size() > 0) {
                        data.remove(0);
                        uploadImageList();
                    } else {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(String error, String errorString) {
                    // On failure the image that failed stays at the head of `data` with any others
                    // still unsent. The refresh shows only those, and a new submit resends the
                    // text before retrying them.
                    loadingDialog.dismiss();
                    photoImageAdapter.notifyDataSetChanged();
                    showToast(errorString);
                }
            });
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Handles failure of the text submission itself, so no images are sent.
        loadingDialog.dismiss();
        showToast(msg);
    }

    @OnClick(R.id.tv_appointment)
    public void onViewClicked() {
        showArgument();
    }
}
