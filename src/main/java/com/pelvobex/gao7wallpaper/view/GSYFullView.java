package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player for the login screen's background: a StandardGSYVideoPlayer that the screen starts
 * itself with startView, with no start button to press.
 */
public class GSYFullView extends StandardGSYVideoPlayer {

    public GSYFullView(Context context) {
        super(context);
    }

    public GSYFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts playing the url given to setUpLazy.
     */
    public void startView() {
        startPlayLogic();
    }
}
