/*
 * Keeps one process-wide WindowManager, taken from the application context, through which callers
 * add a floating view with its layout parameters and later remove that same view.
 */
package com.pelvobex.gao7wallpaper.push;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Adds and removes the floating notification window through the system WindowManager.
 */
public class FloatingManager {

    private static FloatingManager floatingManager;
    private WindowManager windowManager;

    private FloatingManager(Context context) {
        // The window service comes from the application context, so the singleton keeps no
        // reference to whatever context the first caller passes.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static FloatingManager getInstance(Context context) {
        if (floatingManager == null) {
            floatingManager = new FloatingManager(context);
        }
        return floatingManager;
    }

    public void addView(View view, WindowManager.LayoutParams params) {
        windowManager.addView(view, params);
    }

    public void removeView(View view) {
        windowManager.removeView(view);
    }
}
