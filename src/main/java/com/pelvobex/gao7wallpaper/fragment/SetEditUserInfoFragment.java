/*
 * Lets the user edit one profile text (the nickname, the signature or the introduction), chosen by
 * the extra key that the factory methods put into the arguments Bundle. loadData reads the title,
 * extra and original content back out. initData caps the input length for that kind of text, and
 * initUI fills the toolbar and the field. Saving a signature or introduction updates
 * UserInfoHelper and posts an EventModfifyUserInfo right away. A nickname goes through UdbModel,
 * and only on success updates both helpers and posts EventRefreshUserInfo.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.event.EventModfifyUserInfo;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @Desc 用户点击编辑页面
 */
public class SetEditUserInfoFragment extends BaseMFragment {


    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_maxnum)
    TextView tvMaxnum;


    /**
     * Bundle keys for the three arguments; getInstance writes under them and loadData reads under
     * them, so both sides must use these same constants.
     */
    private static final String SetEditUserInfoFragment_Title = "Title";
    private static final String SetEditUserInfoFragment_Extra="Extra";
    private static final String SetEditUserInfoFragment_Content="Content";

    /**
     * Values stored under the Extra key; initData and onViewClicked compare extra against them to
     * pick the length limit and the save path.
     */
    public static final String Edit_Info_Introdation="Edit_Info_Introdation";
    public static final String Edit_Info_Sign="Edit_Info_Sign";
    public static final String Edit_Info_UserName="Edit_Info_UserName";
    /**
     * These empty defaults stay in place when getArguments() returns null, so extra is then an
     * empty string rather than null.
     */
    private String title="";
    private String extra="";
    private String content="";
    /**
     * Created in initData and used by changeUserNickName, so a nickname save needs initData to
     * have run first.
     */
    private UdbModel udbModel;


    /**
     * Each of the three factories pairs a fixed toolbar title with one Edit_Info_ key and the
     * user's current text, then delegates to getInstance.
     */
    public static SetEditUserInfoFragment EditUserName(String content){
        return getInstance("修改昵称",Edit_Info_UserName,content);
    }

    public static SetEditUserInfoFragment EditSign(String content){
        return getInstance("个人签名",Edit_Info_Sign,content);
    }

    public static SetEditUserInfoFragment EditIntrodition(String content){
        return getInstance("个人简介",Edit_Info_Introdation,content);
    }
    /**
     * @param title 标题
     * @param extra 区别是哪个输入 昵称/个人简介/个人签名
     */
    public static  SetEditUserInfoFragment getInstance(String title,String extra,String content){
        // The values travel in the arguments Bundle rather than in fields, so loadData can read
        // them back when the framework recreates the fragment.
        SetEditUserInfoFragment fragment=new SetEditUserInfoFragment();
        Bundle args=new Bundle();
        args.putString(SetEditUserInfoFragment_Title,title);
        args.putString(SetEditUserInfoFragment_Extra,extra);
//        用户之前的内容
        args.putString(SetEditUserInfoFragment_Content,content);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void loadData() {
        Bundle arguments=getArguments();
        if (arguments!=null){
            title=arguments.getString(SetEditUserInfoFragment_Title);
            extra=arguments.getString(SetEditUserInfoFragment_Extra);
            content=arguments.getString(SetEditUserInfoFragment_Content);
        }
    }

    @Override
    public void initListener() {

        // A toolbar click closes the page without saving anything.
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field rather than the change, so pasting 3 characters into 2
                // shows 5; the LengthFilter from initData has already trimmed typed input before
                // this runs.
                if (etContent.getText().toString().length()>0){
                    tvNum.setText(String.valueOf(etContent.getText().toString().length()));
                }else{
                    tvNum.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        udbModel=new UdbModel();
        // Relies on loadData having set extra first; with the empty default no branch matches and
        // no limit is set here. Example: for a nickname, LengthFilter(6) drops a seventh typed
        // character and the label reads /6.
        if (extra.equals(Edit_Info_Introdation)){
            etContent.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(80)});
            tvMaxnum.setText("/80");
        }else if (extra.equals(Edit_Info_UserName)){
            etContent.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(6)});
            tvMaxnum.setText("/6");
        }else if (extra.equals(Edit_Info_Sign)){
            etContent.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(100)});
            tvMaxnum.setText("/100");
        }
    }

    @Override
    public void initUI(View view) {
        toolbar.setTitleName(title);
        // The count is set here from content directly so it matches the prefilled text; for empty
        // or null content tvNum keeps the value the layout gave it.
        etContent.setText(content);
        if (!TextUtils.isEmpty(content)){
            tvNum.setText(String.valueOf(content.length()));
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_set_edit_userinfo;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // An empty field stops here with a warning, so none of the three branches ever stores an
        // empty string.
        if (TextUtils.isEmpty(etContent.getText().toString())){
            showWarnToast("输入不能为空");
            return;
        }
        String content=etContent.getText().toString();
        EventModfifyUserInfo userInfo=new EventModfifyUserInfo();
        // The signature and introduction save through UserInfoHelper, post the event and close at
        // once, with no server call in this method.
        if (extra.equals(Edit_Info_Introdation)){

            userInfo.setIntrodition(content);

            UserInfoHelper.getUserInstance().changeUserDesc(content);
            EventBus.getDefault().post(userInfo);
            pop();
        }else if (extra.equals(Edit_Info_Sign)){
            userInfo.setSign(content);
            UserInfoHelper.getUserInstance().changeUserMotto(content);
            EventBus.getDefault().post(userInfo);
            pop();
        }else {
//            修改用户昵称
            userInfo.setNickName(content);
            // Every other extra, the nickname key included, takes the server path below, which
            // closes the page only on success.
            changeUserNickName();
        }
    }

    private void changeUserNickName(){

        if (TextUtils.isEmpty(etContent.getText().toString())){
            showWarnToast("请输入昵称!");
            return;
        }
        // Compares with the content field, which holds the text passed in at creation, not the
        // local variable from onViewClicked; an unchanged nickname is refused before any request
        // is sent.
        if (content.equals(etContent.getText().toString())){
            showWarnToast("请输入修改后的昵称!");
            return;
        }
        // The request completes later through the listener; the page stays open until onSuccess
        // pops it, and onError only shows the returned message, so the user can retry.
        udbModel.changeUserNickName(getContext(), etContent.getText().toString(), new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess bean) {
                // Both helpers are updated before the refresh event is posted, so a subscriber
                // such as SetUserAccountSafeFragment, which reloads from UserHelper, sees the new
                // name.
                UserHelper.getInstance().changeNickName(etContent.getText().toString());

                UserInfoHelper.getUserInstance().changeNickName(etContent.getText().toString());
                //                刷新页面
                EventRefreshUserInfo eventRefreshUserInfo=new EventRefreshUserInfo();
                // The flag must be true, because SetUserAccountSafeFragment ignores events whose
                // getRefreshInfo() is false.
                eventRefreshUserInfo.setRefreshInfo(true);
                EventBus.getDefault().post(eventRefreshUserInfo);

                showSuccessToast("修改成功!");
                pop();
            }

            @Override
            public void onError(String code, String msg) {
                showWarnToast(msg);
            }
        });

    }
}
