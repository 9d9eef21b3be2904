/*
 * Lets the user write a complaint about one wallpaper, attach up to five images and submit it.
 * getInstance stores the PaperItem and a submit type in the arguments, and loadData reads them
 * back. On submit, if the user is logged in and the text is not empty, uploadImages uploads the
 * chosen images one at a time. submitComplain then sends the text with the wallpaper's id and
 * image type, and this fragment's onSuccess closes the screen. The inherited data list of selected
 * images is kept in step with the isImages view by removing entries from both at the same index.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.ImageSelectItem;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 壁纸更多_提交投诉
 */
public class PaperSubmitComplaintFragment extends BaseGelleryFragment implements OnRequestListener<GsonSuccess> {

    /**
     * Set from the arguments in loadData and sent unchanged with the complaint; it is 0 if absent.
     */
    public int submitType = 0;

    /**
     * Arguments key for submitType; the PaperItem uses this class's name as its key instead.
     */
    public static final String Extra_SubmitType = "SubmitType";

    public static PaperSubmitComplaintFragment getInstance(PaperItem paperItem, int submitType) {
        PaperSubmitComplaintFragment fragment = new PaperSubmitComplaintFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaperSubmitComplaintFragment.class.getName(), paperItem);
        bundle.putInt(Extra_SubmitType, submitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_maxnum)
    TextView tvMaxnum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.is_images)
    ImageSelectItem isImages;
    private PaperItem paperItem;

    /**
     * Limit passed to the image picker in initData.
     */
    private final int MaxNum = 5;
    private IPaperModel paperModel;

    @Override
    public int setLayout() {
        return R.layout.fragment_paper_submit_complaint;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            paperItem = bundle.getParcelable(PaperSubmitComplaintFragment.class.getName());
            submitType = bundle.getInt(Extra_SubmitType);
        }
    }


    @Override
    public void initData() {
        paperModel = new PaperModel();
        setMaxSelectNum(MaxNum);

    }


    /**
     * Receives the media chosen in the picker and shows them in isImages, after calling the parent
     * callback first.
     */
    private MyResultCallback imageCallback = new MyResultCallback() {
        @Override
        public void onResult(List<LocalMedia> result) {
            super.onResult(result);
            isImages.setdata(result);
        }

        @Override
        public void onCancel() {
            super.onCancel();

        }
    };


    @Override
    public void initListener() {
        super.initListener();
        //标题
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });

        isImages.setOnClickItemListner(new ImageSelectItem.OnClickItemListner() {
            @Override
            public void OnClickItem(int position) {
                // Position -1 is the add tile and opens the picker. Any other position removes
                // that image from data and from the view at the same index, so the two stay
                // aligned for the upload loop.
                if (position == -1) {
                    //添加
                    openPhotoSelect(imageCallback);

                } else {
                    data.remove(position);
                    isImages.removePosition(position);
                }

            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int textnum) {
                // Reads the whole field rather than the callback's arguments, so the counter shows
                // the total length, for example 12 for a 12-character text.
                String content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    tvNum.setText(String.valueOf(content.length()));
                } else {
                    tvNum.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    @Override
    public void initUI(View v) {
        // Caps input at 100 characters, so tvNum ranges from 0 to 100.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // If isLogin returns false, this method does nothing.
        if (isLogin()) {
            // Text is required but images are optional: with no images, uploadImages goes straight
            // to submitComplain.
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                showWarnToast("请输入投诉内容!");
                return;
            }
            uploadImageList();
        }
    }

    /**
     * 上传选择图片
     */
    public void uploadImageList() {
        // The loading indicator stays up across the whole upload chain and is dismissed at the
        // first failure or once the list is empty.
        showLoading();
        uploadImages();
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        // Images upload one at a time. The head of data is removed, from data and the view, only
        // after its upload succeeds, then the next one starts. For example, three images make three sequential requests, then
        // submitComplain. A failure stops the chain and leaves the failed image and those after it
        // in data, so the next submit resumes from there.
        if (data != null && data.size() > 0) {
            paperModel.submitComplaintImages(data.get(0), new OnRequestListener<GsonSuccess>() {
                @Override
                public void onSuccess(GsonSuccess gsonSuccess) {
                    data.remove(0);
                    isImages.removePosition(0);
                    uploadImages();
                }

                @Override
                public void onError(String code, String msg) {
                    dismissLoading();
                    showWarnToast(msg);
                }
            });
        } else {
            dismissLoading();
            submitComplain();
        }
    }

    private void submitComplain() {
        // Reached only after every selected image has uploaded; paperItem must be non-null here,
        // because its id and image type are read.
        paperModel.submitComplaintInfo(getContext(), submitType, paperItem.getWallID(),
                paperItem.getImgType(), etContent.getText().toString(), this);
    }


    @Override
    public void onSuccess(GsonSuccess gsonSuccess) {
        // Success closes the screen, while onError only shows the message and leaves the text in
        // place for another try.
        showSuccessToast("提交成功!");
        pop();
    }

    @Override
    public void onError(String code, String msg) {
        showWarnToast(msg);
    }
}
