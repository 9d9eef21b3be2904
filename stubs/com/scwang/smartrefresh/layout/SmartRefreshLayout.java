/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry),
 * written from the app's callers only: HomeFragment, AlbumCommontFragment, AlbumLikeUserFragment,
 * AlbumPrizeUserFragment and AlbumPaperFragment.
 *
 * A layout around one content view (its child from XML). With refresh enabled, pulling the content
 * down while it cannot scroll up shows the header; released past the header height it calls
 * OnRefreshListener.onRefresh and stays open until finishRefresh. With load-more enabled, pulling
 * the content up while it cannot scroll down shows the footer; released past the footer height it
 * calls OnSlipMoreListener.onMoveBottom and stays open until finishLoadMore. The header and footer
 * hear onStateChanged and onFinish. The pull is measured from ACTION_DOWN, at half the finger's
 * distance.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnSlipMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** Pull distance that triggers when the header or footer has no height, in dp. */
    private static final int DEFAULT_TRIGGER_DP = 60;

    private final int mTouchSlop;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnSlipMoreListener mSlipMoreListener;

    private RefreshState mState = RefreshState.None;
    private boolean mFinishingRefresh;
    private boolean mLoading;
    private boolean mFinishingLoad;

    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Replaces the header; header must be a View.
     */
    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView((View) mHeader);
        }
        mHeader = header;
        addView((View) header);
    }

    /**
     * Replaces the footer; footer must be a View.
     */
    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView((View) mFooter);
        }
        mFooter = footer;
        addView((View) footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnSlipMoreListener(OnSlipMoreListener listener) {
        mSlipMoreListener = listener;
    }

    /**
     * Ends a running refresh: the header gets onFinish and is put away after the time it returns.
     * Does nothing when no refresh is running.
     */
    public void finishRefresh() {
        if (mState != RefreshState.Refreshing || mFinishingRefresh) {
            return;
        }
        mFinishingRefresh = true;
        int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
        postDelayed(() -> {
            mFinishingRefresh = false;
            setSpinner(0);
            // The header goes from Refreshing straight to None, whereas the library reports
            // RefreshFinish while the delay from onFinish runs.
            setState(RefreshState.None);
        }, delay);
    }

    /**
     * Ends a running load-more: the footer gets onFinish and is put away after the time it
     * returns. Does nothing when no load-more is running.
     */
    public void finishLoadMore() {
        if (!mLoading || mFinishingLoad) {
            return;
        }
        mFinishingLoad = true;
        int delay = mFooter != null ? mFooter.onFinish(this, true) : 0;
        postDelayed(() -> {
            mFinishingLoad = false;
            mLoading = false;
            setSpinner(0);
            if (mFooter != null) {
                mFooter.onStateChanged(this, RefreshState.Loading, RefreshState.None);
            }
        }, delay);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (child == mHeader) {
                child.layout(left, top - height, left + width, top);
            } else if (child == mFooter) {
                child.layout(left, bottom, left + width, bottom + height);
            } else {
                child.layout(left, top, left + width, top + height);
            }
            child.setTranslationY(mSpinner);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mDragging) {
                    moveSpinner(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startDragIfPulled(float y) {
        if (mDragging || mState != RefreshState.None || mLoading) {
            return;
        }
        float dy = y - mDownY;
        View content = getContent();
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(content, -1)) {
            mPullingDown = true;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(content, 1)) {
            mPullingDown = false;
        } else {
            return;
        }
        mDragging = true;
        mDownY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void moveSpinner(float dy) {
        // There is no upper limit on the spinner, whereas the library damps the pull once it
        // passes the header height and caps it.
        int spinner = (int) (dy / 2);
        if (mPullingDown) {
            setSpinner(Math.max(0, spinner));
            setState(mSpinner >= triggerHeight((View) mHeader)
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            // The footer hears nothing while it is pulled up, whereas the library reports
            // PullUpToLoad and then ReleaseToLoad to it.
            setSpinner(Math.min(0, spinner));
        }
    }

    private void release() {
        if (mPullingDown) {
            if (mState == RefreshState.ReleaseToRefresh) {
                setState(RefreshState.RefreshReleased);
                setSpinner(mHeader != null ? ((View) mHeader).getMeasuredHeight() : 0);
                setState(RefreshState.Refreshing);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            } else {
                setSpinner(0);
                setState(RefreshState.None);
            }
        } else if (-mSpinner >= triggerHeight((View) mFooter)) {
            mLoading = true;
            setSpinner(mFooter != null ? -((View) mFooter).getMeasuredHeight() : 0);
            if (mFooter != null) {
                mFooter.onStateChanged(this, RefreshState.None, RefreshState.Loading);
            }
            if (mSlipMoreListener != null) {
                mSlipMoreListener.onMoveBottom();
            }
        } else {
            setSpinner(0);
        }
    }

    private int triggerHeight(View view) {
        if (view != null && view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState oldState = mState;
        mState = state;
        // Only the header hears these states. The footer hears just the two calls in release and
        // finishLoadMore.
        if (mHeader != null) {
            mHeader.onStateChanged(this, oldState, state);
        }
    }

    /**
     * The offset applies to every child at once, so release and finish snap into place, whereas
     * the library animates the spinner to its new position.
     */
    private void setSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** Whether view or a shown view inside it can still scroll in direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
