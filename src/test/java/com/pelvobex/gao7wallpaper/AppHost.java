package com.pelvobex.gao7wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.activity.FlashActivity;
import com.pelvobex.gao7wallpaper.activity.MainActivity;
import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The host's part of running the app, with Robolectric as the device: starts the stand-in server, points the app at
 * it, launches the launcher activity and follows it to the screen it opens. Everything on screen is the app's own.
 * Run alone (README), its one test prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    static StandInServer server;

    /** Starts the stand-in server once for this JVM and points every host of the app at it. */
    public static StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server.url", server.url());
            // Retrofit hands answers to the main thread only on Android, which it tells by the VM's name.
            okhttp3.internal.platform.Platform.get();
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
        return server;
    }

    /** Runs the main looper and lets network answers arrive until the condition holds (10 s at most). */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            pause();
        }
    }

    /** Runs the main looper until the server has answered every request and the app has sent no new one for a while. */
    public static void settle() {
        long start = System.currentTimeMillis();
        long end = start + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() - start >= 400 && server().quietSince(System.currentTimeMillis() - 400)) break;
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Signs a new account in through the app's own account client, as the login screen does; its user id. */
    public static int signIn() {
        String phone = "139" + (10000000 + server().received().size() * 7919 % 89999999);
        int id = server().addAccount(phone, "secret1");
        new UdbModel().UserLogin(null, phone, "secret1", new OnRequestListener<GsonLogin>() {
            @Override
            public void onSuccess(GsonLogin login) {
                UserHelper.getInstance().setUdbUserInfo(login);
            }

            @Override
            public void onError(String code, String message) {
                throw new AssertionError(message);
            }
        });
        waitUntil(() -> UserHelper.getInstance().userIsLogin());
        return id;
    }

    /** Launches the launcher activity and follows it to the activity it starts. */
    public static Activity launch() {
        server();
        freshProcess();
        FlashActivity flash = record(Robolectric.buildActivity(FlashActivity.class)).setup().get();
        waitUntil(flash::isFinishing);
        Intent next = shadowOf(flash).getNextStartedActivity();
        return open(next);
    }

    /**
     * A new process starts with ButterKnife's click debouncer on; an earlier test that ended between a click and the
     * debouncer's re-enabling message (dropped with that test's looper) must not leave later launches with dead buttons.
     */
    private static void freshProcess() {
        // The screens an earlier test left open are closed, as the end of its process would: they stop listening
        // to the app-wide event bus and release their players.
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by its own test
            }
        }
        started.clear();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private static <T extends Activity> ActivityController<T> record(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = record(Robolectric.buildActivity(type, intent)).setup().get();
        settle();
        return activity;
    }

    /** The texts on screen, in layout order: visible text views of the activity, then of each dialog showing. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    @Test
    public void showHome() {
        Activity activity = launch();
        System.out.println("Started: " + activity.getClass().getSimpleName() + " (" + (activity instanceof MainActivity) + ")");
        for (String text : texts(activity)) System.out.println("  " + text);
        androidx.recyclerview.widget.RecyclerView feed = activity.findViewById(R.id.rv_home_content);
        System.out.println("Home feed: " + feed.getAdapter().getItemCount() + " rows (header and wallpapers)");
        System.out.println("Requests the app made: ");
        for (StandInServer.Received r : server().received()) System.out.println("  " + r.method + " " + r.path + " " + r.params);
    }
}
