/*
 * Routes push notifications to the right screen. startRouterActiviy puts a PushBean into an
 * intent, keyed by this class's name, and starts this activity in a new task. loadData reads the
 * bean back before initUI chooses where to go. An album type with a non-empty extra word loads
 * AuthorAlbumFragment, and a webview type with a non-empty extra word loads WebviewFragment. Every
 * other case opens MainActivity and finishes: no bean, a null or empty open type, the home type,
 * an unknown type, or an empty extra word.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.fragment.AuthorAlbumFragment;
import com.pelvobex.gao7wallpaper.fragment.WebviewFragment;
import com.pelvobex.gao7wallpaper.push.PushBean;
import com.gyf.immersionbar.ImmersionBar;

public class RouterActivity extends BaseActivity {
    FrameLayout container;
    PushBean pushBean;

    /**
     * 启动界面
     * @param context
     * @param pushBean
     */
    public static void startRouterActiviy(Context context,PushBean pushBean){
        Intent intent = new Intent();
        intent.putExtra(RouterActivity.class.getName(),pushBean);
        intent.setClass(context, RouterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the caller's context is not an activity, such as
        // an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_router;
    }

    @Override
    public void loadData() {
        super.loadData();
        Intent intent = getIntent();
        if (intent!= null){
            // getParcelableExtra returns null when the extra is absent; initUI then falls through
            // to the main screen.
            pushBean = intent.getParcelableExtra(RouterActivity.class.getName());
        }
    }

    @Override
    public void initUI() {
        ImmersionBar.with(this).init();
        container = findViewById(R.id.container);
        if (pushBean!= null){
           if (pushBean.getOpenType() != null){
               if (TextUtils.isEmpty(pushBean.getOpenType())){
                   startMainView();
               }else {
                  // For example, an open type equal to Type_Album_Detail with extra word "12"
                  // loads AuthorAlbumFragment for id 12. The same type with an empty extra word
                  // goes to MainActivity.
                  if (pushBean.getOpenType().equals(Extra.JGPushOpenType.Type_Album_Detail)) {
                      if(TextUtils.isEmpty(pushBean.getExtraWord())){
                          startMainView();
                      }else {
                          startAlbumFragment(pushBean.getExtraWord());
                      }
                  }else {
                      if (pushBean.getOpenType().equals(Extra.JGPushOpenType.Type_Home)){
                         startMainView();
                      }else if(pushBean.getOpenType().equals(Extra.JGPushOpenType.Type_Webview)){
                           if(TextUtils.isEmpty(pushBean.getExtraWord())){
                               startMainView();
                           }else {
                               startWebFragment(pushBean.getExtraWord());
                           }
                      }else {
                          startMainView();
                      }
                   }
               }
           }else {
               startMainView();
           }
        } else {
            startMainView();
        }
    }



    @Override
    public void initData() {

    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void post(Runnable runnable) {
        super.post(runnable);
    }

    @Override
    public void pop() {
        super.pop();
    }

    private void startAlbumFragment(String authorId){
        // The author id must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise.
        loadRootFragment(R.id.container,AuthorAlbumFragment.getInstance(Integer.parseInt(authorId)));
    }

    private void startWebFragment(String url){
        // The URL comes from the push extra word, and the second argument is an empty string.
        loadRootFragment(R.id.container, WebviewFragment.getInstance(url,""));
    }

    /**
     * finish removes this router, so pressing back from MainActivity does not return here.
     */
    private void startMainView(){
        Intent intent = new Intent(RouterActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
