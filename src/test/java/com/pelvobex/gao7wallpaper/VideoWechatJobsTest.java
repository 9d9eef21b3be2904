/*
 * Robolectric tests drive the launched app through a wallpaper's video detail screen, the app's
 * live wallpaper service, the login video screen and the reply WeChat sends after sign-in. Most
 * tests record how many requests the fake server has received before acting, then check only later
 * requests through MessagePushJobsTest.since. openWallpaper finds a wallpaper in the home feed by
 * its ID and taps it. startedActivity drains the shadow application's queue of started intents.
 * runLiveWallpaper hooks ShadowMediaPlayer creation before it drives the wallpaper engine, so the
 * players the engine makes can be checked.
 */
package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorveria.videowallpaper.service.VideoLiveWallpaperService;
import com.lorveria.videowallpaper.utils.VideoUtils;
import com.pelvobex.gao7wallpaper.activity.LoginActivity;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.fragment.LoginFragment;
import com.pelvobex.gao7wallpaper.fragment.VideoFragment;
import com.pelvobex.gao7wallpaper.utils.FileUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.view.GSYFullView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Video wallpaper and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class VideoWechatJobsTest {

    /** "set" on a video wallpaper downloads it and offers the app's live wallpaper, which then plays that file. */
    @Test
    public void setVideoAsLiveWallpaperPlaysTheDownloadedFile() {
        Activity activity = AppHost.launch();
        // The count is taken after launch, so since(before) sees only requests made from here on,
        // not the launch's own feed loading.
        int before = AppHost.server().received().size();
        File file = new File(FileUtils.DownVideoFile(9));
        Fragment detail = openWallpaper(activity, 9);
        detail.getView().findViewById(R.id.ll_set).performClick();
        // startedActivity polls until the picker intent appears, so the request and file checks
        // below run only after the app has reached that step.
        Intent picker = startedActivity(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        ComponentName chosen = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoLiveWallpaperService.class.getName(), chosen.getClassName());
        assertTrue(MessagePushJobsTest.since(before).stream().anyMatch(r -> r.path.equals("/files/v9.mp4")));
        assertTrue(file.length() > 0);

        // The engine runs only after the file exists, and the first player it creates is expected
        // to point at that downloaded path.
        List<ShadowMediaPlayer> players = runLiveWallpaper();
        // toDataSource wraps the path the same way the shadow records it, so both sides of the
        // comparison have the same form.
        assertEquals(DataSource.toDataSource(file.getPath()), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    /** While the app's live wallpaper is running, "set" reuses the file and the running wallpaper switches to it and says so. */
    @Test
    public void runningLiveWallpaperSwitchesToTheVideo() throws Exception {
        Activity activity = AppHost.launch();
        File file = new File(FileUtils.DownVideoFile(9));
        file.getParentFile().mkdirs();
        // Three bytes put the video on disk before the tap, so the set action has a local file to
        // reuse instead of downloading one.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The shadow's setWallpaperComponent on the next line needs this permission on the
        // application.
        shadowOf(app()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // This makes the app's own service the current live wallpaper, which is the case under
        // test.
        WallpaperManager.getInstance(app()).setWallpaperComponent(new ComponentName(app(), VideoLiveWallpaperService.class));
        // The engine starts before any video is chosen, so any player the test checks later is
        // made in response to the set tap.
        List<ShadowMediaPlayer> players = runLiveWallpaper();
        int requests = AppHost.server().received().size();

        assertTrue(players.isEmpty());
        openWallpaper(activity, 9).getView().findViewById(R.id.ll_set).performClick();
        // Idling the main looper for VideoUtils.sSendTime milliseconds runs work posted with up to
        // that delay before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoUtils.sSendTime));
        assertEquals(DataSource.toDataSource(file.getPath()), players.get(0).getDataSource());
        assertEquals("动态壁纸设置成功", ShadowToast.getTextOfLatestToast());
        // The file already existed, so no download request for v9.mp4 may follow the tap.
        assertFalse(MessagePushJobsTest.since(requests).stream().anyMatch(r -> r.path.equals("/files/v9.mp4")));
    }

    /** A video page plays its video once the player is ready, plays on when it ends, and pauses when the user swipes on. */
    @Test
    public void videoPagePlaysLoopsAndPauses() throws Exception {
        Activity activity = AppHost.launch();
        Fragment detail = openWallpaper(activity, 9);
        // currentPage returns the resumed video page, the one the pager shows.
        VideoView video = currentPage(detail).getView().findViewById(R.id.vv);
        // The page streams from the server URL, not from a downloaded file.
        assertEquals(AppHost.server().url() + "files/v9.mp4", shadowOf(video).getVideoPath());

        // This registers a 5000 ms video with no preparation delay for the page's path, so a
        // player made here can be set up and prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shadowOf(video).getVideoPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The test builds its own player and hands it to the listeners the page registered on the
        // VideoView.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(shadowOf(video).getVideoPath());
        player.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        // Marking the player completed means it plays again only if the completion listener
        // restarts it.
        shadowOf(player).setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        assertTrue(player.isPlaying());

        ((ViewPager2) detail.getView().findViewById(R.id.vp_paper)).setCurrentItem(8, false);
        // Settling after the jump to item 8 lets the pages' lifecycles catch up, so the page that
        // is no longer shown has paused its video.
        AppHost.settle();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
    }

    /** LoginActivity's video screen opens with its player set up and its controls hidden. */
    @Test
    public void loginVideoScreenOpens() {
        AppHost.launch();
        Activity screen = AppHost.open(new Intent(app(), LoginActivity.class));
        // The screen did not close itself on opening.
        assertFalse(screen.isFinishing());
        GSYFullView player = screen.findViewById(R.id.vd_fullview);
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
    }

    /** WeChat's sign-in answer reaches WXEntryActivity, which trades its code for a token and signs the user in. */
    @Test
    public void wechatSignInAnswerSignsTheUserIn() {
        // WeChat's package is installed before launch, so the app can find it when the sign-in
        // icon is tapped.
        installWechat();
        Activity activity = AppHost.launch();
        int before = AppHost.server().received().size();
        activity.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
        MessagePushJobsTest.top(activity).getView().findViewById(R.id.iv_wechat).performClick();
        // A null action accepts the first started intent of any action.
        Intent toWechat = startedActivity(null);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWechat.getStringExtra("_wxapi_sendauth_req_scope"));

        // The reply carries the code wxcode42, which must then appear unchanged as the code of the
        // token request.
        Activity entry = AppHost.open(wechatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode42"));
        // WXEntryActivity finishes once it has handled the reply.
        assertTrue(entry.isFinishing());
        assertTrue(MessagePushJobsTest.since(before).stream().anyMatch(r -> r.path.equals("/sns/oauth2/access_token") && "wxcode42".equals(r.params.get("code"))));
        assertTrue(MessagePushJobsTest.since(before).stream().anyMatch(r -> r.path.equals("/udb/SSOLogin") && "4".equals(r.params.get("mode"))));
        assertTrue(UserHelper.getInstance().userIsLogin());
    }

    /** A cancelled or denied sign-in closes WXEntryActivity without asking for a token. */
    @Test
    public void cancelledWechatSignInAsksNoToken() {
        installWechat();
        AppHost.launch();
        int before = AppHost.server().received().size();
        // One mark covers both replies, so the check inside the loop also catches a token request
        // made after the earlier reply.
        for (int code : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            Activity entry = AppHost.open(wechatAnswers(code, "wxcode" + code));
            assertTrue(entry.isFinishing());
            assertFalse(MessagePushJobsTest.since(before).stream().anyMatch(r -> r.path.equals("/sns/oauth2/access_token")));
        }
        assertFalse(UserHelper.getInstance().userIsLogin());
    }

    // ------------------------------------------------------------------ helpers

    /** The video file outlives the test's device (its folder is fixed once per JVM): other tests start without it. */
    @After
    public void removeVideoFile() {
        // This runs after each test, so no test starts with a leftover file.
        new File(FileUtils.DownVideoFile(9)).delete();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user taps a wallpaper of the home feed (storage already allowed); its detail screen. */
    private static Fragment openWallpaper(Activity activity, int wallID) {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView feed = activity.findViewById(R.id.rv_home_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // If no feed item has the ID, position stays -1, no view holder is found and the click
        // fails the test.
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            // Adapter positions count header views first: with one header, data index 3 is
            // position 4. A later match overwrites an earlier one.
            if (item instanceof PaperItem && ((PaperItem) item).getWallID() == wallID) position = i + adapter.getHeaderLayoutCount();
        }
        feed.scrollToPosition(position);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_bg).performClick();
        AppHost.settle();
        // The detail screen is whatever fragment is on top once the tap has settled.
        return MessagePushJobsTest.top(activity);
    }

    /** The page the detail screen's pager shows. */
    private static Fragment currentPage(Fragment detail) {
        // ViewPager2 keeps pages next to the current one created but holds them below resumed, so
        // the resumed video page is the visible one.
        for (Fragment f : detail.getChildFragmentManager().getFragments()) if (f instanceof VideoFragment && f.isResumed()) return f;
        throw new AssertionError("no video page showing");
    }

    /** The next activity the app starts (with that action, if one is given), waiting for background work. */
    private static Intent startedActivity(String action) {
        // A one-slot array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        AppHost.waitUntil(() -> {
            // Intents with another action are taken off the queue and dropped while searching.
            for (Intent i; found[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (action == null || action.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        // The assertion message is the wanted action, so a failure names it.
        assertNotNull(action, found[0]);
        return found[0];
    }

    /** The system runs the app's live wallpaper and shows it; the players it makes. */
    private static List<ShadowMediaPlayer> runLiveWallpaper() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets a 5000 ms video, so the engine's players can prepare whatever path
        // they are given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The listener is set before the engine exists, so every player it creates lands in the
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        WallpaperService.Engine engine = Robolectric.setupService(VideoLiveWallpaperService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // The calls follow the system's order: engine created, surface created, then visible.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        // The list stays live: players made after return, such as on a later switch of video, are
        // still added to it.
        return players;
    }

    /** WeChat is on the device. */
    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0123")};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers a sign-in request through its SDK channel; the intent it starts. */
    private static Intent wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // send returns true once it has started an activity, which startedActivity then picks up
        // for the test to open.
        assertTrue(MMessageActV2.send(app(), args));
        return startedActivity(null);
    }
}
