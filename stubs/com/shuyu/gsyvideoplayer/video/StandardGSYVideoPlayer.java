// Stand-in for GSYVideoPlayer's view com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer, written
// from the app's callers (activity/LoginActivity; the app's view.GSYFullView extends it). No registry
// serves the library. A plain FrameLayout holding a thumb area, a back button and a title: no video
// renderer is rebuilt, so nothing is ever played.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected String mUrl;
    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Keeps the url and shows the title; nothing is fetched or cached until play starts, and the
     * stand-in never starts it.
     */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
    }

    /**
     * With no renderer there is nothing to play.
     */
    public void startPlayLogic() {
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void clearThumbImageView() {
        mThumbImageViewLayout.removeAllViews();
    }

    /**
     * The stand-in has no touch gestures (seek, volume, brightness) to turn on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    /**
     * Tapping the thumb would start play; with no renderer there is nothing to start.
     */
    public void setThumbPlay(boolean thumbPlay) {
    }
}
