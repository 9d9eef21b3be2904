package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvobex.gao7wallpaper.activity.FlashActivity;
import com.pelvobex.gao7wallpaper.activity.MainActivity;
import com.pelvobex.gao7wallpaper.activity.RouterActivity;
import com.pelvobex.gao7wallpaper.fragment.WebviewFragment;
import com.pelvobex.gao7wallpaper.push.JPushReceiver;
import com.pelvobex.gao7wallpaper.push.JPushService;
import com.pelvobex.gao7wallpaper.push.PushFloatNotificationService;
import com.pelvobex.gao7wallpaper.push.view.NotificatioFloatingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import standin.server.StandInServer;

/** Messages and push. */
@RunWith(RobolectricTestRunner.class)
public class MessagePushJobsTest {

    /** The drawer's message row opens the message centre: system messages newest first, paged to the end, then the user tab. */
    @Test
    public void messageCentreShowsSystemThenUserMessagesPageByPage() {
        int me = AppHost.signIn();
        Activity activity = AppHost.launch();
        activity.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
        activity.findViewById(R.id.iv_user_menu).performClick();
        AppHost.settle();
        activity.findViewById(R.id.ll_msg).performClick();
        AppHost.settle();
        List<String> texts = AppHost.texts(activity);
        int newer = texts.indexOf("新专辑《星海》上线");
        assertTrue(texts.toString(), newer >= 0 && texts.indexOf("欢迎使用壁纸") > newer && texts.contains("No more"));
        assertEquals(List.of("1000:0", "1000:1"), pages(me));

        top(activity).getView().findViewById(R.id.ll_user).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(activity).contains("你关注的作者青木发布了新作品"));
        assertTrue(pages(me).contains("2000:0"));
    }

    /** The signed-in user's page asks the message server for the unread count, as that user. */
    @Test
    public void userPageAsksForUnreadCount() {
        int me = AppHost.signIn();
        Activity activity = AppHost.launch();
        assertFalse(asked("/message/getmessagecount", me));
        activity.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
        assertTrue(asked("/message/getmessagecount", me));
    }

    /** A tapped notification for an album opens that album through RouterActivity. */
    @Test
    public void tappedNotificationOpensAlbum() {
        AppHost.launch();
        int before = AppHost.server().received().size();
        Activity router = openedFromNotification("{\"type\":\"2\",\"param\":\"201\"}");
        assertTrue(router instanceof RouterActivity);
        assertTrue(AppHost.texts(router).toString(), AppHost.texts(router).contains("湖光"));
        assertTrue(since(before).stream().anyMatch(r -> "201".equals(r.params.get("albumID"))));
    }

    /** Notification routes: a web page opens in the web view; "24" and an album without id go home; other types and none: the SDK opens the launcher. */
    @Test
    public void notificationRoutesWebPageHomeAndDefault() {
        AppHost.launch();
        Activity web = openedFromNotification("{\"type\":\"4\",\"param\":\"" + AppHost.server().url() + "page.html\"}");
        WebView view = child(((WebviewFragment) top(web)).getView().findViewById(R.id.webview), WebView.class);
        assertEquals(AppHost.server().url() + "page.html", shadowOf(view).getLastLoadedUrl());
        for (String extras : List.of("{\"type\":\"24\"}", "{\"type\":\"2\",\"param\":\"\"}")) {
            assertTrue(openedFromNotification(extras).isFinishing());
            assertEquals(extras, MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
        for (String extras : List.of("{\"type\":\"9\"}", "{\"kind\":\"2\"}")) {
            deliverOpened(extras);
            assertEquals(extras, FlashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Custom messages show one floating banner at a time with their title and text, the first closing after its time; a tap routes the message. */
    @Test
    public void customMessagesShowQueuedBannersThatCloseOrRoute() {
        AppHost.launch();
        PushFloatNotificationService service = deliverCustom("{\"title\":\"新作品\",\"content\":\"青木发布了夏日\"}", null);
        deliverCustom("{\"type\":\"2\",\"param\":\"201\",\"title\":\"湖光\",\"content\":\"新专辑上线\"}", service);
        assertEquals(List.of("新作品", "青木发布了夏日"), bannerTexts());
        idle(2500);
        assertEquals(List.of("新作品", "青木发布了夏日"), bannerTexts());
        idle(1500);
        assertEquals(List.of("湖光", "新专辑上线"), bannerTexts());

        View banner = banner();
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle(1000);
        assertNull(banner());
        Activity router = AppHost.open(shadowOf(app()).getNextStartedActivity());
        assertTrue(router instanceof RouterActivity);
        assertTrue(AppHost.texts(router).contains("湖光"));
    }

    /** An empty custom message starts no banner. */
    @Test
    public void emptyCustomMessageShowsNoBanner() {
        AppHost.launch();
        CustomMessage empty = new CustomMessage();
        empty.message = "";
        JPushInterface.standInDeliverCustomMessage(app(), new JPushReceiver(), empty);
        assertNull(bannerIntent());
    }

    /** At start the push SDK starts the push service the manifest declares, and it runs. */
    @Test
    public void pushServiceStartsWithTheApp() {
        AppHost.launch();
        Intent started = null;
        for (Intent i : shadowOf(app()).getAllStartedServices()) {
            if (JPushService.class.getName().equals(i.getComponent().getClassName())) started = i;
        }
        assertNotNull(started);
        assertEquals("cn.jiguang.user.service.action", started.getAction());
        assertNotNull(Robolectric.buildService(JPushService.class, started).create().startCommand(0, 1).get());
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The fragment on top of the activity's stack. */
    static Fragment top(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : fm.getFragments()) if (f.isVisible()) shown.add(f);
        return shown.get(shown.size() - 1);
    }

    /** The requests the app made from the given count on. */
    static List<StandInServer.Received> since(int from) {
        List<StandInServer.Received> all = AppHost.server().received();
        return all.subList(from, all.size());
    }

    /** "msgType:pageIndex" of each message list request the user made. */
    private static List<String> pages(int me) {
        List<String> out = new ArrayList<>();
        for (StandInServer.Received r : AppHost.server().received()) {
            if (r.path.equals("/message/get") && Integer.valueOf(me).equals(r.userID)) out.add(r.params.get("msgType") + ":" + r.params.get("pageIndex"));
        }
        return out;
    }

    private static boolean asked(String path, int me) {
        return AppHost.server().received().stream().anyMatch(r -> r.path.equals(path) && Integer.valueOf(me).equals(r.userID));
    }

    private static void deliverOpened(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        JPushInterface.standInDeliverNotificationOpened(app(), new JPushReceiver(), message);
    }

    /** The push SDK reports a tapped notification; the system starts the activity the app asks for. */
    private static Activity openedFromNotification(String extras) {
        deliverOpened(extras);
        return AppHost.open(shadowOf(app()).getNextStartedActivity());
    }

    /** The push SDK hands a custom message to the receiver; the system starts (or hands the intent to) the banner service. */
    private static PushFloatNotificationService deliverCustom(String json, PushFloatNotificationService running) {
        CustomMessage message = new CustomMessage();
        message.message = json;
        JPushInterface.standInDeliverCustomMessage(app(), new JPushReceiver(), message);
        Intent intent = bannerIntent();
        if (running == null) return Robolectric.buildService(PushFloatNotificationService.class, intent).create().startCommand(0, 1).get();
        running.onStartCommand(intent, 0, 2);
        return running;
    }

    /** The last intent that started the banner service since the last call, or null. */
    private static Intent bannerIntent() {
        Intent found = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (PushFloatNotificationService.class.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The floating banner window, or null when none is on screen. (Idling here would run the banner's timers on.) */
    private static View banner() {
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v instanceof NotificatioFloatingView) return v;
        return null;
    }

    private static List<String> bannerTexts() {
        List<String> out = new ArrayList<>();
        View banner = banner();
        collect(banner, out);
        return out;
    }

    static <T> T child(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = child(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
