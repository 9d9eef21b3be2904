/*
 * Declares callbacks for reaching the bottom or the top while scrolling.
 */
package com.pelvobex.gao7wallpaper.listener;

public interface ISmartScrollChangedListener
{
    void onScrolledToBottom();

    void onScrolledToTop();
}
