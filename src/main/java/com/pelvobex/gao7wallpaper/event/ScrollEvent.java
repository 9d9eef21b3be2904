/*
 * Event holding a single scroll-to-bottom flag with no initializer, so its value is exactly the
 * constructor argument and may be null.
 */
package com.pelvobex.gao7wallpaper.event;

public class ScrollEvent {
    private Boolean isScrollBottom;

    public ScrollEvent(Boolean isScrollBottom) {
        this.isScrollBottom = isScrollBottom;
    }

    public Boolean getScrollBottom() {
        return isScrollBottom;
    }

    public void setScrollBottom(Boolean scrollBottom) {
        isScrollBottom = scrollBottom;
    }
}
