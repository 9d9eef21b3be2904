/*
 * Routes every page change in the fragment tree through one set of start methods, so each new page
 * gets the current pop flag in its arguments and goes to the right container. When the parent is a
 * MainFragment, the parent starts the page. Otherwise this fragment starts it itself, replacing
 * itself when both pop flags are set. The show and open helpers just build the target page and
 * call one of these start methods. Other helpers gate pages behind login, step back to the
 * previous page or the main activity, and refresh the cached user profile.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.activity.MainActivity;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 有着页面跳转的逻辑
 */
public abstract class BaseMFragment extends BaseFragment {
    /**
     * Adds to any arguments the target already has instead of replacing them, so values put there
     * by its getInstance factory survive. The current value of isStartForPop is copied under the
     * key "isExitForOpen" for the new page to read.
     */
    private void setBundleSetting(SupportFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("isExitForOpen", isStartForPop);
        fragment.setArguments(bundle);
    }

    /**
     * Sets the pop flag first, because startFragment reads it both when writing the arguments and
     * when choosing startWithPop. The flag stays set on this fragment afterwards.
     */
    public void startPopFragment(SupportFragment fragment) {
        setStartForPop(true);
        startFragment(fragment);
    }

    /**
     * A null fragment is ignored. The arguments are written before the page starts, because a
     * fragment's arguments are normally set before it is added.
     */
    public void startFragment(SupportFragment fragment) {
        if (fragment  == null)
            return;

        setBundleSetting(fragment);
        // A child of MainFragment hands the page to its parent, so the new page opens on the
        // parent's stack rather than inside the child. In that branch the pop flags are not
        // consulted.
        if (getParentFragment() instanceof MainFragment){
            ((MainFragment)getParentFragment()).start(fragment);
        }else {
            // Only when both isStartForPop and isCloseFirPop are true is the current fragment
            // replaced. Otherwise the new page is pushed on top of it.
            if (isStartForPop && isCloseFirPop)
                startWithPop(fragment);
            else
                start(fragment);
        }
    }

    /**
     * Same routing as startFragment, but a result is requested with the given code. In the
     * startWithPop branch the code is not passed on.
     */
    public void startFragmentForCode(SupportFragment fragment ,int code) {
        if (fragment == null)
            return;
        setBundleSetting(fragment);
        if (getParentFragment() instanceof MainFragment){
            ((MainFragment)getParentFragment()).startForResult(fragment,code);
        }else {
            if (isStartForPop && isCloseFirPop)
                startWithPop(fragment);
            else
                startForResult(fragment,code);
        }
    }

    /**
     * Only the Extra.MenuOpenTypen values (101, 102 and 103) open a page; any other open type is
     * ignored.
     */
    public void openFragment(int openType) {
        switch (openType){
            case Extra.MenuOpenTypen.Type_OpenVideo:
                startFragment(DynamicPaperFragment.getInstance());
                break;
            case Extra.MenuOpenTypen.Type_OpenLeaderBoard:
                startFragment(PaperLeaderFragment.getInstance());
                break;
            case Extra.MenuOpenTypen.Type_OpenFree:
                startFragment(FreeZoneFragment.getInstance());
                break;
        }
    }

    /**
     * When the user is not logged in, the requested fragment is dropped and the login page opens
     * in its place.
     */
    public void startFragmentAfterLogin(SupportFragment fragment) {
        if (UserHelper.getInstance().userIsLogin())
            startFragment(fragment);
        else
            startFragment(LoginFragment.getInstance());
    }

    public void showSearchContent(String searchContent) {
        startFragment(SearchResultFragment.getInstance(searchContent));
    }

    public void showAuthorFragment(int authorId) {
        startFragment(AuthorInfoFragment.getInstance(authorId));
    }

    /**
     * Pop variant of showAuthorFragment: it sets the pop flag through startPopFragment before
     * starting the page.
     */
    public void showPopAuthorFragment(int authorId) {
        startPopFragment(AuthorInfoFragment.getInstance(authorId));
    }

    public void showAuthorAlbumFragment(AlbumItem albumItem){
        startFragment(AuthorAlbumFragment.getInstance(albumItem));

    }
    public void showAuthorAlbumFragment(int providedThemeID){
        startFragment(AuthorAlbumFragment.getInstance(providedThemeID));
    }

    public void showPaper(List<PaperItem> paperItems, int postion) {
        startFragment(PaperDetailFragment.getInstance(paperItems,postion));
    }

    /**
     * Pop variant of showPaper, with the same list and position.
     */
    public void showPaperPop(List<PaperItem> paperItems, int postion) {
        startPopFragment(PaperDetailFragment.getInstance(paperItems,postion));
    }

    public void showFeedBack() {
        startFragment(WebviewFragment.getInstance("http://support.example/Feedback/AndroidWallpaper","意见反馈"));
    }

    public void showArgument() {
        startFragment(WebviewFragment.getInstance("http://site.example/htmlpage/caexplain.html","入驻协议"));
    }

    public void showIpJoin() {
        startFragmentAfterLogin(WebviewFragment.getInstance("http://site.example/originalcolumn/IPJoin","原创IP认证"));
    }

    /*用户协议*/
    public void showUseRule1(int code) {
        startFragmentForCode(WebviewFragment.getInstance("http://terms.example/htmlpage/useragreement.html","用户协议"),code);
    }

    /*隐私政策*/
    public void showUseRule2(int code) {
        startFragmentForCode(WebviewFragment.getInstance("http://docs.example/htmlpage/privacypolicy.html","隐私政策"),code);
    }

    /**
     * Null or empty content leaves the view's current text unchanged rather than clearing it.
     */
    protected void setText(TextView textView , String content) {
        if (!TextUtils.isEmpty(content))
            textView.setText(content);
    }

    /*判断是否登陆,如果没有则跳往登陆页面*/
    public Boolean isLogin() {
        // Besides returning the login state, this opens the login page when the user is logged
        // out, so a caller only needs to stop on false.
        Boolean isLogin = false;
        isLogin = UserHelper.getInstance().userIsLogin();
        if (!isLogin){
            startFragment(LoginFragment.getInstance());
        }
        return isLogin;
    }

    /**
     * When the given fragment has nothing beneath it on the stack, the main activity is launched
     * and the host activity is finished. Otherwise pop() acts on this fragment, not on the
     * argument.
     */
    public void popFragment(SupportFragment fragment) {
        if (fragment.getPreFragment() == null){
            Intent intent = new Intent();
            intent.setClass(getContext() , MainActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            pop();
        }
    }

    protected void requestUserInfo(OnRequestListener<GsonUserInfo> onRequestListener) {
        // Logged out, it returns at once and the listener is never called, not even onError.
        if (!UserHelper.getInstance().userIsLogin()){
            return;
        }

        AuthorModel authorModel = new AuthorModel();
        authorModel.loadUserInfo(UserHelper.getInstance().getUserID(), new OnRequestListener<GsonUserInfo>() {
            @Override
            public void onSuccess(GsonUserInfo gsonUserInfo) {
                // The fetched profile is saved before the caller's listener runs, so the callback
                // can already read the updated cache. The listener may be null.
                UserInfoHelper.getUserInstance().saveUserInfo(gsonUserInfo);

                if (onRequestListener != null) {
                    onRequestListener.onSuccess(gsonUserInfo);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (onRequestListener != null) {
                    onRequestListener.onError(errorCode, errorMsg);
                }
            }
        });
    }
}
