/*
 * Shows pushed messages one at a time as a banner in a system overlay window. Callers start the
 * service through the static addNotification. onStartCommand unparcels the bean and passes it to
 * the instance method, which queues it and, when nothing is showing, attaches the overlay and
 * shows the head of the queue. Each banner auto-dismisses after 3500 ms. The end of its disappear
 * animation calls checkIdle, which either shows the next queued bean or posts removal of the
 * overlay. The queue, current and the window flag are only touched from service callbacks, view
 * callbacks and a main-looper Handler, so no locking is used.
 */
package com.pelvobex.gao7wallpaper.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.activity.RouterActivity;
import com.pelvobex.gao7wallpaper.push.view.NotificatioFloatingView;
import com.pelvobex.gao7wallpaper.push.view.NotificationContentView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PushFloatNotificationService extends Service {
    /**
     * Milliseconds a banner stays up before autoCloseRunnable dismisses it.
     */
    private static final int AUTO_CLOSE_DELAY = 3500;
    public static final String ACTION_ADD_NOTIFICATION = "ACTION_ADD_NOTIFICATION";
    //Intent 变量传递
    public static final String NOTIFICATION = "NOTIFICATION";

    private Context context;

    private FloatingManager mWindowManager;
    /**
     * 悬浮窗参数
     */
    private android.view.WindowManager.LayoutParams mWindowLayoutParams;
    /**
     * 悬浮窗口
     */
    private NotificatioFloatingView wrapper;
    /**
     * Bound to the main looper so auto-close and window removal run on the thread that owns the
     * views.
     */
    private Handler handler;
    /**
     * Pending beans in arrival order. pop always takes index 0, so the queue is first in, first
     * out.
     */
    private List<PushBean> queue;
    /**
     * Bean currently on screen; being non-null is exactly what isAppearing means. It is cleared
     * when dismissal starts, not when the exit animation ends.
     */
    private PushBean current;

    /**
     * Whether wrapper is attached to the window manager, so the overlay is added at most once and
     * removed only while attached.
     */
    private boolean floatWindowAdded;

    private NotificationContentView notificationView;


    /**
     * 添加通知
     */
    public static void addNotification(Context context, PushBean bean) {
        Intent intent = new Intent(context, PushFloatNotificationService.class);
        intent.setAction(ACTION_ADD_NOTIFICATION);
        // The bean rides in the Intent because it is Parcelable; onStartCommand reads it back
        // under the same key.
        intent.putExtra(NOTIFICATION, bean);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !StringUtils.isEmpty(intent.getAction()) && intent.getAction().equals(ACTION_ADD_NOTIFICATION)) {
            PushBean bean = intent.getParcelableExtra(NOTIFICATION);
            addNotification(bean);
        }

        // The default return lets the system recreate a killed service with a null intent, which
        // the action check above ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called once from onCreate, before any onStartCommand, so the queue, handler and wrapper
     * exist when the first bean arrives.
     */
    public void init(Context context) {
        this.context = context;
        this.queue = new ArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
        mWindowManager = FloatingManager.getInstance(context);

        wrapper = new NotificatioFloatingView(context);
        wrapper.setCloseListener(new NotificatioFloatingView.EventListener() {
            @Override
            public void onOpen() {
                // Must run before dismissAllNotification, because dismissal sets current to null.
                openNotification(current);
                dismissAllNotification();
            }

            @Override
            public void onClose() {
                dismissAllNotification();
            }
        });
    }

    public void addNotification(PushBean bean) {
        queue.add(bean);
        // While a banner is up, the new bean just waits. checkIdle shows it after the current
        // banner's exit animation ends.
        if (!isAppearing()) {
            // The overlay is attached before showNextItem, so the content view it adds to wrapper
            // is inside a visible window.
            safeAddFloatWindow();
            showNextItem();
        }
    }

    private void resetQueue(List<PushBean> items) {
        queue.clear();
        queue.addAll(items);
    }

    /**
     * Removes and returns the head of the queue, or null when the queue is empty; showNextItem
     * treats null as nothing to show.
     */
    private PushBean pop() {
        if (!queue.isEmpty()) {
            PushBean item = queue.get(0);
            queue.remove(0);
            return item;
        } else {
            return null;
        }
    }

    /**
     * 显示下一条通知
     */
    public void showNextItem() {
        PushBean bean = pop();
        if (bean == null) {
            return;
        } else {
            if (isAppearing()) {
                dismissCurrentNotification();
            }
            //显示
            current = bean;
            // Order matters here. current must be set before bindView reads its title and content.
            // bindView creates notificationView before startAppearAnimation animates it, and only
            // then is the timer armed.
            bindView();
            startAppearAnimation();
            startAutoClose();
        }
    }

    /**
     * 隐藏当前通知
     */
    public void dismissCurrentNotification() {
        // current is nulled just after the exit animation starts, so isAppearing already reports
        // idle while the banner is still fading out.
        if (isAppearing()) {
            startDisappearAnimation();
            current = null;
        }
        // Always cancels the pending timer, so a manual dismissal is not followed by a second one
        // from autoCloseRunnable.
        stopAutoClose();
    }

    /**
     * 隐藏所有通知
     */
    public void dismissAllNotification() {
        // Clearing the queue first means the checkIdle after the exit animation finds it empty and
        // removes the overlay instead of showing another bean.
        queue.clear();
        dismissCurrentNotification();
    }

    //绑定View
    private void bindView() {
        // The content view is created and added to wrapper once, then reused with new text for
        // each bean. In the layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        if (notificationView == null) {
            notificationView = new NotificationContentView(context);
            wrapper.addView(notificationView, new ViewGroup.LayoutParams(-1, -2));
        }
        notificationView.setContent(current.getTitle(), current.getContent());
    }

    //“空闲”检测
    private void checkIdle() {
        // If a new bean was already shown before the animation ended, nothing is done here.
        if (!isAppearing()) {
            if (queue.isEmpty()) {
                safeRemoveFloatWindow();
            } else {
                showNextItem();
            }
        }
    }


    /**
     * 悬浮窗口-------------------------------------------------------------------
     */

    //添加悬浮窗口
    private void safeAddFloatWindow() {
        if (!floatWindowAdded) {
            mWindowManager.addView(wrapper, getLayoutParams());
            floatWindowAdded = true;
        }
    }

    //移除悬浮窗口
    private void safeRemoveFloatWindow() {
        if (floatWindowAdded) {
            // The flag is reset only when the posted removal actually runs, and only if still idle.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A bean may be added and shown between posting and running this code.
                    // Checking again here keeps the overlay attached in that case.
                    if (floatWindowAdded && !isAppearing()) {
                        mWindowManager.removeView(wrapper);
                        floatWindowAdded = false;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending auto-close or window-removal runnable so none runs after the service
        // is gone.
        handler.removeCallbacksAndMessages(null);
        if (floatWindowAdded) {
            mWindowManager.removeView(wrapper);
            floatWindowAdded = false;
        }
        super.onDestroy();
    }

    /**
     * 动画控制-------------------------------------------------------------------
     */
    //开启出现动画
    private void startAppearAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.notification_appear);
        notificationView.startAnimation(animation);
    }

    //开启消失动画
    private void startDisappearAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.notification_disappear);
        notificationView.startAnimation(animation);
        // onAnimationEnd is the only path from a finished dismissal to the next bean or to removal
        // of the overlay.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                checkIdle();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private boolean isAppearing() {
        return current != null;
    }

    /**
     * 自动隐藏-------------------------------------------------------------------
     */
    //自动隐藏任务
    private Runnable autoCloseRunnable = new Runnable() {
        @Override
        public void run() {
            dismissCurrentNotification();
        }
    };

    //启动自动隐藏
    private void startAutoClose() {
        // Removing first leaves at most one pending timer, so every new banner gets the full 3500
        // ms.
        stopAutoClose();
        handler.postDelayed(autoCloseRunnable, AUTO_CLOSE_DELAY);
    }

    //停止自动隐藏
    private void stopAutoClose() {
        handler.removeCallbacks(autoCloseRunnable);
    }


    /**
     * 获取窗口布局参数
     *
     * @return 窗口布局参数
     */
    private android.view.WindowManager.LayoutParams getLayoutParams() {
        // Built on first use and reused for every later attachment of the overlay.
        if (mWindowLayoutParams == null) {
            mWindowLayoutParams = new android.view.WindowManager.LayoutParams();
            // NOT_FOCUSABLE leaves key input with the window underneath. NOT_TOUCH_MODAL passes
            // touches outside the banner to windows behind it.
            mWindowLayoutParams.flags = android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mWindowLayoutParams.gravity = Gravity.TOP;
            mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
            mWindowLayoutParams.type = android.view.WindowManager.LayoutParams.TYPE_PHONE;

            // From Android O (API 26) the overlay must use TYPE_APPLICATION_OVERLAY instead of
            // TYPE_PHONE. Both types need the draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mWindowLayoutParams.type = android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }

            mWindowLayoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            mWindowLayoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return mWindowLayoutParams;
    }


    /**
     * 打开notification
     */
    private void openNotification(PushBean bean) {
        // Same routing that JPushReceiver uses for opened system notifications.
        RouterActivity.startRouterActiviy(context, bean);
    }
}
