/*
 * Shows and edits the signed-in user's profile: initUI fills the rows from the account and profile
 * objects that loadData takes from UserHelper and UserInfoHelper, and each row click opens a
 * picker dialog, an editor fragment or the gallery. A picked value is shown at once and sent
 * through one of the change helpers, each of which fills a single slot of changeUserInfo. On
 * success the cached profile takes the sent values; on error the rows are reset from that cache.
 * Edits from the editor fragments arrive as EventModfifyUserInfo while the fragment is registered
 * on the event bus, from initData until onDestroyView. Any saved change sets isNeedRefresh, so
 * leaving the screen posts one profile refresh request.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.dialog.AddressDialog;
import com.pelvobex.gao7wallpaper.dialog.BaseDialog;
import com.pelvobex.gao7wallpaper.dialog.BottomDoubleChoiseDialog;
import com.pelvobex.gao7wallpaper.dialog.BottomProfessionDialog;
import com.pelvobex.gao7wallpaper.dialog.BottomTimeDialog;
import com.pelvobex.gao7wallpaper.event.EventModfifyUserInfo;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 编辑资料 逻辑
 */
public class SetUserInfoFragment extends BaseGelleryFragment implements OnRequestListener<GsonSuccess>, BottomProfessionDialog.OnChoiseProfessionListener {

    public static SetUserInfoFragment getInstance() {
        return new SetUserInfoFragment();
    }

    private IAuthorModel authorModel;
    private UdbModel udbModel;
    /**
     * Account data holding the photo URL and user id; when it is null, initUI leaves every row at
     * its layout default.
     */
    private UdbUserInfo udbUserInfo;
    /**
     * Profile cache; onError restores the sex, birthday, city and profession rows from it, and
     * refreshUserInfo replaces it.
     */
    private UserInfo userInfo;


    @Override
    public void loadData() {
        super.loadData();
        udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
        userInfo = UserInfoHelper.getUserInstance().getUserInfo();
    }

    @Override
    public void initData() {

        udbModel = new UdbModel();
        authorModel = new AuthorModel();

        // greenrobot EventBus throws if the same subscriber registers twice, so this must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Both gallery callbacks below read only the first item of the result list.
        setMaxSelectNum(1);
    }

    /**
     * Set by any successful save or received edit event; read once when the view is destroyed.
     */
    private Boolean isNeedRefresh = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isNeedRefresh) {
            //刷新主界面
            EventRefreshUserInfo eventRefreshUserInfo = new EventRefreshUserInfo();
            eventRefreshUserInfo.setRequestInfo(true);
            EventBus.getDefault().post(eventRefreshUserInfo);
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeModify(EventModfifyUserInfo event) {
        if (!TextUtils.isEmpty(event.getNickName())) {
            udbUserInfo.setNickName(event.getNickName());
            llNickname.setContent(event.getNickName());
        }
        if (!TextUtils.isEmpty(event.getSign())) {
            llSign.setContent(event.getSign());
            changeMotto(event.getSign());
        }
        if (!TextUtils.isEmpty(event.getIntrodition())) {
            llIntroduction.setContent(event.getIntrodition());
            changeDesc(event.getIntrodition());
        }
        isNeedRefresh = true;
    }


    /**
     * These fields are filled by SetUserInfoFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ll_nickname)
    MsgItem llNickname;
    @BindView(R.id.ll_userid)
    MsgItem llUserid;
    @BindView(R.id.ll_sex)
    MsgItem llSex;
    @BindView(R.id.ll_birthday)
    MsgItem llBirthday;
    @BindView(R.id.ll_profession)
    MsgItem llProfession;
    @BindView(R.id.ll_city)
    MsgItem llCity;
    @BindView(R.id.ll_info_bg)
    MsgItem llInfoBg;
    @BindView(R.id.ll_weibo)
    MsgItem llWeibo;
    @BindView(R.id.ll_sign)
    MsgItem llSign;
    @BindView(R.id.ll_introduction)
    MsgItem llIntroduction;

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View v) {
                pop();
            }
        });
    }

    @Override
    public void initUI(View view) {
        if (udbUserInfo == null) {
            return;
        }
        GlideUtils.loadImagesAvatar(this, ivAvatar, udbUserInfo.getPhotoUrl());
        llNickname.setContent(userInfo.getUserName());
        llUserid.setContent(String.valueOf(udbUserInfo.getUserID()));
        // Sex code 0 shows unknown, 1 shows male and any other value shows female; for example, 2
        // gives "女", matching the "2" that changeSex sends.
        llSex.setContent((userInfo.getSex() == 0) ? "未知" : (userInfo.getSex() == 1 ? "男" : "女"));
        llProfession.setContent(userInfo.getProfession());
        llSign.setContent(userInfo.getAuthorMotto());
        llBirthday.setContent(userInfo.getBirthday());
        llCity.setContent(userInfo.getCity());
        GlideUtils.loadImages(this, llInfoBg.getIcon(), userInfo.getBgUrl());
        //个人签名
        if (!TextUtils.isEmpty(userInfo.getAuthorMotto())) {
            llSign.setContent(userInfo.getAuthorMotto());
        } else {
            llSign.setContent("你还没填写个人签名，点击添加");
        }
        //个人简介
        if (!TextUtils.isEmpty(userInfo.getUserDesc())) {
            llIntroduction.setContent(userInfo.getUserDesc());
        } else {
            llIntroduction.setContent("你还没填写简历，快来填写吧 ~");
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_userinfo;
    }

    /**
     * Background picker callback: the local file is previewed at once and then uploaded as the
     * cover. onError resets only the text rows, so after a failed upload the preview stays.
     */
    private BaseGelleryFragment.MyResultCallback seletcImageBg = new BaseGelleryFragment.MyResultCallback() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                GlideUtils.loadImages(SetUserInfoFragment.this, llInfoBg.getIcon(), result.get(0).getPath());
                //修改背景图片
                changeImagebg(result.get(0));
            }
        }
    };

    @OnClick({R.id.iv_avatar, R.id.ll_nickname, R.id.ll_sex, R.id.ll_birthday, R.id.ll_profession, R.id.ll_city, R.id.ll_info_bg, R.id.ll_weibo, R.id.ll_sign, R.id.ll_introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                BottomDoubleChoiseDialog bottom = new BottomDoubleChoiseDialog(getContext(), "从相册中获取", "拍照");
                bottom.setOnClickDialog(new BottomDoubleChoiseDialog.OnClickDialog() {
                    @Override
                    public void onClickPosition(int positon) {
                        bottom.dismiss();
                        // Position 0 picks from the gallery and any other position opens the
                        // camera; both deliver to myResultCallback, which uploads the avatar.
                        if (positon == 0) {
                            selectCircleImages(myResultCallback);
                        } else {
                            startCarama(myResultCallback);
                        }
                    }
                });
                bottom.show();
                break;
            case R.id.ll_nickname:
                // Nothing is saved here; the nickname row and cache change only when changeModify
                // receives an event carrying a nickname.
                startFragment(SetEditUserInfoFragment.EditUserName(llNickname.getContent()));
                break;
            case R.id.ll_sex:
                final BottomDoubleChoiseDialog sexChoise = new BottomDoubleChoiseDialog(getContext(), "男", "女");
                sexChoise.setOnClickDialog(new BottomDoubleChoiseDialog.OnClickDialog() {
                    @Override
                    public void onClickPosition(int position) {
                        // A request goes out only when the choice differs from what the row shows.
                        // For example, with the row at "男", tapping position 1 shows "女" and sends
                        // "2", while tapping position 0 just closes the dialog. Any other position
                        // leaves the dialog open.
                        if (position == 0) {
                            if (!llSex.getContent().equals("男")) {
                                //性别
                                llSex.setContent("男");
                                changeSex("1");
                            }
                            sexChoise.dismiss();
                        } else if (position == 1) {
                            if (!llSex.getContent().equals("女")) {
                                //性别
                                llSex.setContent("女");
                                changeSex("2");
                            }
                            sexChoise.dismiss();
                        }
                    }
                });
                sexChoise.show();
                break;
            case R.id.ll_birthday:
                changeUserBirthDay();
                break;
            case R.id.ll_profession:
                // Built on the first tap and reused afterwards; this fragment is its listener, so
                // choices come back through OnChoise.
                if (bottomProfessionDialog == null) {
                    bottomProfessionDialog = new BottomProfessionDialog(getContext());
                    bottomProfessionDialog.setOnChoiseProfessionListener(this);
                }
                bottomProfessionDialog.show();
                break;
            case R.id.ll_city:
                new AddressDialog.Builder(getContext())
                        .setTitle("选择城市")
                        .setIgnoreArea()
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String district) {
                                Logger.d(province);
                                // District is dropped and province and city are joined by one
                                // space, e.g. "A" and "B" give "A B", which is shown and sent as
                                // the city.
                                String text = province + " " + city;
                                llCity.setContent(text);
                                changeCity(text);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.ll_info_bg:
                selectRetangleImages(seletcImageBg);
                break;
            case R.id.ll_weibo:
                break;
            case R.id.ll_sign:
                // The editor gets "" when the motto is empty, not the placeholder text shown in
                // the row.
                startFragment(SetEditUserInfoFragment.EditSign(TextUtils.isEmpty(userInfo.getAuthorMotto()) ? "" : userInfo.getAuthorMotto()));
                break;
            case R.id.ll_introduction:
                startFragment(SetEditUserInfoFragment.EditIntrodition(TextUtils.isEmpty(userInfo.getUserDesc()) ? "" : userInfo.getUserDesc()));
                break;
        }
    }

    /**
     * Created on the first birthday tap and reused, so its listener is attached only once.
     */
    BottomTimeDialog bottomTimeDialog;

    private void changeUserBirthDay() {
        if (bottomTimeDialog == null) {
            bottomTimeDialog = new BottomTimeDialog(getContext());
            bottomTimeDialog.setOnChoiseTimeListener(new BottomTimeDialog.OnChoiseTimeListener() {
                @Override
                public void OnChoise(int year, int month, int day) {
                    // Month and day are zero-padded to two digits: 1995, 3, 7 gives "1995-03-07",
                    // while 1995, 12, 25 gives "1995-12-25".
                    String time = year + "-" + (month > 9 ? String.valueOf(month) : ("0" + month)) + "-" + (day > 9 ? String.valueOf(day) : ("0" + day));
                    llBirthday.setContent(time);
                    changeBirthday(time);
                }
            });
        }
        bottomTimeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(EventRefreshUserInfo event) {
        if (event.getRefreshInfo()) {
            if (UserInfoHelper.getUserInstance().userIsLogin()) {
                UserInfo localUserInfo = UserInfoHelper.getUserInstance().getUserInfo();
                userInfo = localUserInfo;
                llNickname.setContent(localUserInfo.getUserName());
            }
        }
        if (event.getRequestInfo()) {
            if (UserInfoHelper.getUserInstance().userIsLogin()) {
                requestData();
            }
        }
    }


    /**
     * Each helper puts its value in one argument of changeUserInfo and passes null for the rest;
     * the signature goes in the intro slot and the introduction in the desc slot.
     */
    private void changeSex(String value) {
        changeUserInfo(value, null, null, null, null, null, null, null);
    }

    private void changeBirthday(String value) {
        changeUserInfo(null, value, null, null, null, null, null, null);
    }

    private void changeMotto(String value) {
        changeUserInfo(null, null, null, null, value, null, null, null);
    }

    private void changeCity(String value) {
        changeUserInfo(null, null, value, null, null, null, null, null);
    }

    private void changeProfession(String value) {
        changeUserInfo(null, null, null, value, null, null, null, null);
    }

    private void changeDesc(String value) {
        changeUserInfo(null, null, null, null, null, value, null, null);
    }


    private void changeFavCategorysm(String value) {
        changeUserInfo(null, null, null, null, null, null, value, null);
    }

    private void changeImagebg(LocalMedia value) {
        changeUserInfo(null, null, null, null, null, null, null, value);
    }

    /**
     * Sends the change through authorModel.completeUserInfo with the given context. The anonymous
     * listener updates the cache before handing off to this fragment's own onSuccess or onError.
     */
    private void changeUserInfo(String sex, String birthday, String city, String profession, String intro, String desc, String favcategorys, LocalMedia cover) {
        authorModel.completeUserInfo(getContext(), sex, birthday, city, profession, intro, desc, favcategorys, cover, new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess result) {
                // Keeps the values that onError puts back in step with what the server saved.
                if (userInfo != null) {
                    // Only sex, birthday, city and profession are copied into the cache; the
                    // motto, description, categories and cover are not. changeSex passes only "1"
                    // or "2", so parseInt gets a digit.
                    if (sex != null) userInfo.setSex(Integer.parseInt(sex));
                    if (birthday != null) userInfo.setBirthday(birthday);
                    if (city != null) userInfo.setCity(city);
                    if (profession != null) userInfo.setProfession(profession);
                }
                SetUserInfoFragment.this.onSuccess(result);
            }

            @Override
            public void onError(String code, String errMsg) {
                SetUserInfoFragment.this.onError(code, errMsg);
            }
        });
    }

    @Override
    public void onSuccess(GsonSuccess result) {
        // A save only marks the profile for refresh; the row already shows the new value.
        isNeedRefresh = true;
    }

    /**
     * Errors are reported, and the chosen fields go back to the cached values so the same choice
     * can be sent again.
     */
    @Override
    public void onError(String code, String errMsg) {
        showWarnToast(errMsg);
        // The llSex check skips the reset once unbind has nulled the bound views, since a response
        // can come after the view is gone. Example: with cached sex 1, picking "女" and failing
        // sets the row back to "男", so the same pick differs again and is resent.
        if (userInfo != null && llSex != null) {
            llSex.setContent((userInfo.getSex() == 0) ? "未知" : (userInfo.getSex() == 1 ? "男" : "女"));
            llBirthday.setContent(userInfo.getBirthday());
            llCity.setContent(userInfo.getCity());
            llProfession.setContent(userInfo.getProfession());
        }
    }

    private BottomProfessionDialog bottomProfessionDialog;

    @Override
    public void OnChoise(String profession) {
        if (!TextUtils.isEmpty(profession)) {
            llProfession.setContent(profession);
            changeProfession(profession);
        }
    }

    //修改用户头像
    private BaseGelleryFragment.MyResultCallback myResultCallback = new BaseGelleryFragment.MyResultCallback() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                udbModel.changePhotoUrl(getContext(), result.get(0), new OnRequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        UserHelper.getInstance().changeUserAvatar(result);

                        EventRefreshUserInfo info = new EventRefreshUserInfo();
                        info.setRefreshInfo(true);
                        EventBus.getDefault().post(info);

                        GlideUtils.loadImagesAvatar(SetUserInfoFragment.this, ivAvatar, result);

                        isNeedRefresh = true;
                    }

                    @Override
                    public void onError(String code, String errMsg) {
                        showWarnToast(errMsg);
                    }
                });
            }
        }
    };
}
