package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.gao7wallpaper.fragment.AuthorInfoFragment;
import com.pelvobex.gao7wallpaper.fragment.BasePaperFragment;
import com.pelvobex.gao7wallpaper.fragment.LoginFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperComplaintFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperPrizeAurhorFragment;
import com.pelvobex.gao7wallpaper.fragment.VideoFragment;
import com.pelvobex.gao7wallpaper.utils.FileUtils;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** Wallpaper viewer tests, each from the launcher through a home feed tap. */
@RunWith(RobolectricTestRunner.class)
public class PaperJobsTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Requests the server had before this test: it serves every test of the JVM. */
    private int before;
    /** Where a download of wallpaper 16 lands. */
    private File saved;

    @Before
    public void start() {
        before = AppHost.server().received().size();
        // A fresh device: no likes or unlocks cached in memory by an earlier test of this JVM.
        LocalCacheUtils.getInstance().clearUserData();
        // FileUtils keeps the folder of the first test of this JVM; each test has fresh device storage.
        saved = new File(FileUtils.DoanloadFile(16));
        saved.getParentFile().mkdirs();
        saved.delete();
    }

    /** The pager pages over the home list (image and video pages), with related wallpapers and, on locked ones, the author's strip. */
    @Test
    public void viewerPagesTheListWithRelatedAndAuthorStrip() {
        Activity a = AppHost.launch();
        PaperDetailFragment viewer = open(a, 16);
        click(a, R.id.vp_paper); // an owned wallpaper opens with its menu only; a tap shows its details
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).containsAll(List.of("风景,山", "林间")));
        ViewPager2 pager = view(a, R.id.vp_paper);
        assertEquals(16, pager.getAdapter().getItemCount());
        assertTrue(asked("/AndroidOriginal/WallpaperRelate").stream().anyMatch(p -> p.get("wallID").equals("16")));
        RecyclerView related = view(a, R.id.rv_recommond);
        assertEquals(3, related.getAdapter().getItemCount());

        swipe(pager, 7);
        assertTrue(page(viewer, 7) instanceof VideoFragment);
        click(a, R.id.vp_paper);
        assertTrue(AppHost.texts(a).contains("动态,城市,夜"));

        swipe(pager, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        AppHost.settle();
        assertTrue(AppHost.texts(a).contains("动漫,星空,夜"));
        assertTrue(asked("/AndroidOriginal/OcWallpaperRelate").stream().anyMatch(p -> p.get("wallID").equals("15")));
        RecyclerView strip = view(a, R.id.rv_paper_author);
        assertEquals(5, strip.getAdapter().getItemCount());
        tap(strip, 1);
        assertEquals(14, page(viewer, 1).getPaperItem().getWallID());

        tap(related, 0);
        assertNotSame(viewer, top(a));
        assertEquals(3, ((ViewPager2) view(a, R.id.vp_paper)).getAdapter().getItemCount());
        click(a, R.id.vp_paper);
        assertTrue(AppHost.texts(a).contains("风景,湖"));
        a.onBackPressed();
        AppHost.settle();
        assertSame(viewer, top(a));
    }

    /** Both hearts report to the server and agree; the second one is bound by its literal id. */
    @Test
    public void likeAndUnlike() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 16);
        TextView count = view(a, R.id.tv_likenum);
        int before = Integer.parseInt(count.getText().toString());
        click(a, 2131362190);
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertTrue(view(a, R.id.iv_like).isSelected());
        assertEquals("喜欢成功", ShadowToast.getTextOfLatestToast());
        // The first like of a user who liked nothing before is remembered: the viewer opened again shows it.
        a.onBackPressed();
        AppHost.settle();
        open(a, 16);
        assertTrue(view(a, R.id.iv_like).isSelected());
        click(a, R.id.ll_like);
        assertFalse(view(a, R.id.iv_like).isSelected());
        assertFalse(view(a, 2131362190).isSelected());
        assertEquals("取消喜欢", ShadowToast.getTextOfLatestToast());
        // The second heart after the top one: both hearts agree, and each tap reports what they show.
        click(a, R.id.ll_like);
        click(a, 2131362190);
        assertFalse(view(a, R.id.iv_like).isSelected());
        assertFalse(view(a, 2131362190).isSelected());
        List<String> ops = asked("/AndroidBase/UserLikeReport").stream()
                .map(p -> p.get("objectID") + "/" + p.get("type") + "/" + p.get("operate")).collect(Collectors.toList());
        assertEquals(List.of("16/1/0", "16/1/1", "16/1/0", "16/1/1"), ops);
    }

    /** Download an image page and a video page to the device and into the gallery. */
    @Test
    public void downloadIntoGallery() throws Exception {
        AppHost.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        File video = new File(FileUtils.DownVideoFile(9));
        video.delete();
        Activity a = AppHost.launch();
        open(a, 16);
        click(a, R.id.ll_downlaod);
        assertTrue(AppHost.waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(saved.length() > 0);
        // the app's own client (signed in) fetched the original, not only the image loader
        assertTrue(sent().stream().anyMatch(r -> r.path.equals("/files/p16.png") && r.userID != null));

        swipe(view(a, R.id.vp_paper), 7);
        ShadowToast.reset();
        click(a, R.id.ll_downlaod);
        assertTrue(AppHost.waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("stand-in video v9.mp4\n", new String(Files.readAllBytes(video.toPath()), "UTF-8"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(List.of(saved.getAbsolutePath(), video.getAbsolutePath())));
    }

    /** Set as the system wallpaper. */
    @Test
    public void setAsWallpaper() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity a = AppHost.launch();
        PaperDetailFragment viewer = open(a, 16);
        ImageView shown = page(viewer, 0).getView().findViewById(R.id.iv_bg);
        assertTrue(AppHost.waitUntil(() -> shadowOf(shown.getDrawable()).getCreatedFromResId() != R.drawable.ph_image));
        assertTrue(view(a, R.id.ll_set).isShown() && !view(a, R.id.cl_main).isShown());
        click(a, R.id.ll_set);
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** Lock-screen and desktop previews; a tap on the preview returns to the menu. */
    @Test
    public void lockAndDesktopPreviews() {
        Activity a = AppHost.launch();
        open(a, 16);
        ImageView preview = view(a, R.id.iv_lockview);
        int[] ids = {R.id.tv_fir, R.id.tv_sec};
        int[] images = {R.mipmap.bg_lock_screen, R.mipmap.bg_desk_screen};
        for (int i = 0; i < 2; i++) {
            click(a, R.id.ll_preview);
            assertTrue(AppHost.texts(a).containsAll(List.of("锁屏预览", "桌面预览")));
            ShadowDialog.getLatestDialog().findViewById(ids[i]).performClick();
            AppHost.settle();
            assertTrue(preview.isShown());
            assertEquals(images[i], shadowOf(preview.getDrawable()).getCreatedFromResId());
            assertFalse(view(a, R.id.cl_main).isShown());
            click(a, 2131362192);
            assertFalse(preview.isShown());
            assertTrue(view(a, R.id.ll_set).isShown());
        }
    }

    /** With no ad served the wallpaper stays locked; a completed reward video unlocks it and the server hears of it. */
    @Test
    public void rewardVideoUnlocksOnlyWhenWatched() {
        AppHost.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity a = AppHost.launch();
        PaperDetailFragment viewer = open(a, 5);
        try {
            assertFalse(AppHost.texts(a).contains("Download"));
            watchVideo(a);
            assertFalse(AppHost.texts(a).contains("Download"));
            assertTrue(asked("/AndroidBase/VideoView").isEmpty());

            TTAdSdk.standInServeRewardVideo(true);
            watchVideo(a);
            assertTrue(AppHost.texts(a).containsAll(List.of("Download", "Set as wallpaper")));
            assertFalse(page(viewer, 11).getView().findViewById(R.id.iv_logo_bg).isShown());
            Map<String, String> report = asked("/AndroidBase/VideoView").get(0);
            assertEquals("5", report.get("wallID"));
            assertEquals("101", report.get("userID"));
        } finally {
            TTAdSdk.standInServeRewardVideo(false);
            LocalCacheUtils.getInstance().removeRecentlyPaper(5);
        }
    }

    /** Paying or tipping ends in the "not open" toast and the wallpaper stays locked. */
    @Test
    public void payEndsInNotOpenToast() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 14);
        Dialog dialog = unlockDialog(a);
        assertFalse(AppHost.texts(a).contains("Watch a video"));
        dialog.findViewById(R.id.tv_prize).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(a).containsAll(List.of("赞赏 6 元", "赞赏 18 元", "Pay")));
        dialog.findViewById(R.id.tv_reword).performClick();
        AppHost.settle();
        assertEquals("该功能暂未开放!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(AppHost.texts(a).contains("Download"));
    }

    /** The users who tipped, from the unlock dialog; one page, then "No more". */
    @Test
    public void usersWhoTipped() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 14);
        Dialog dialog = unlockDialog(a);
        assertTrue(AppHost.texts(a).contains("3"));
        dialog.findViewById(R.id.ll_prize_author).performClick();
        AppHost.settle();
        assertTrue(top(a) instanceof PaperPrizeAurhorFragment);
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).containsAll(List.of("林间", "小满", "墨白", "No more")));
        assertTrue(asked("/AndroidOriginal/Rewardlist").stream().allMatch(p -> p.get("wallID").equals("14") && p.get("pageIndex").equals("0")));
    }

    /** "more" menu, complaint type, form with a screenshot; both reach the server and the form closes. */
    @Test
    public void complaintWithScreenshot() throws Exception {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 16);
        click(a, R.id.iv_more_info);
        click(a, R.id.ll_complaint);
        click(a, R.id.ll_complaint_copyright);
        RecyclerView shots = view(a, R.id.is_images);
        tap(shots, 0);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The picker's part: it hands back the picture the user chose.
        File shot = new File(a.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        media.setRealPath(shot.getPath());
        media.setAndroidQToPath(shot.getPath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        AppHost.settle();
        assertEquals(2, shots.getAdapter().getItemCount());
        ((EditText) view(a, R.id.et_content)).setText("盗用了我的作品");
        click(a, R.id.tv_submit);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(top(a) instanceof PaperComplaintFragment);
        List<StandInServer.Received> sent = sent().stream().filter(r -> r.path.matches("/AndroidBase/(UploadReportLogPic|WallpaperReport)"))
                .collect(Collectors.toList());
        assertEquals("/AndroidBase/UploadReportLogPic", sent.get(0).path);
        assertEquals(List.of("image"), sent.get(0).files);
        assertEquals("/AndroidBase/WallpaperReport", sent.get(1).path);
        assertEquals(Map.of("typeID", "2", "picID", "16", "dataSource", "1", "desc", "盗用了我的作品"), sent.get(1).params);
    }

    /** The author strip opens the author's page. */
    @Test
    public void openAuthor() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 16);
        click(a, R.id.ll_authorinfo);
        assertTrue(top(a) instanceof AuthorInfoFragment);
        assertTrue(AppHost.texts(a).contains("林间"));
        assertTrue(asked("/AndroidUserCenter/UserInfo").stream().anyMatch(p -> p.get("userID").equals("102")));
    }

    /** Signed out, like, download and unlock lead to sign-in, and nothing is reported or saved. */
    @Test
    public void signedOutUserIsSentToSignIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity a = AppHost.launch();
        PaperDetailFragment viewer = open(a, 16);
        for (int id : new int[]{2131362190, R.id.ll_like, R.id.ll_downlaod}) {
            click(a, id);
            assertTrue(top(a) instanceof LoginFragment);
            a.onBackPressed();
            AppHost.settle();
            assertSame(viewer, top(a));
        }
        swipe(view(a, R.id.vp_paper), 1);
        click(a, R.id.tv_support);
        assertTrue(top(a) instanceof LoginFragment);
        assertTrue(asked("/AndroidBase/UserLikeReport").isEmpty());
        assertFalse(saved.exists());
    }

    /** The paywall: the dialog offers only what the lock type allows, and a locked page keeps its cover. */
    @Test
    public void unlockDialogFollowsLockType() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        PaperDetailFragment viewer = open(a, 15);
        assertTrue(page(viewer, 1).getView().findViewById(R.id.iv_logo_bg).isShown());
        unlockDialog(a);
        assertTrue(AppHost.texts(a).containsAll(List.of("Watch a video", "Reward")));
        ShadowDialog.getLatestDialog().dismiss();
        swipe(view(a, R.id.vp_paper), 6);
        unlockDialog(a);
        assertTrue(AppHost.texts(a).contains("Watch a video"));
        assertFalse(AppHost.texts(a).contains("Reward"));
    }

    /** Download without storage permission asks for it; a refusal is told and nothing is fetched. */
    @Test
    public void downloadRefusedPermission() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 16);
        click(a, R.id.ll_downlaod);
        assertTrue(List.of(shadowOf(a).getLastRequestedPermission().requestedPermissions).containsAll(List.of(STORAGE)));
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        a.onRequestPermissionsResult(code, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.settle();
        assertEquals("下载壁纸需要权限!", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    /** An empty complaint is refused before anything is sent. */
    @Test
    public void emptyComplaintIsNotSent() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        open(a, 16);
        click(a, R.id.iv_more_info);
        click(a, R.id.ll_complaint);
        click(a, R.id.ll_complaint_ad);
        click(a, R.id.tv_submit);
        assertEquals("请输入投诉内容!", ShadowToast.getTextOfLatestToast());
        assertTrue(asked("/AndroidBase/WallpaperReport").isEmpty());
        assertTrue(asked("/AndroidBase/UploadReportLogPic").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps wallpaper wallID in the home grid (newest first, below the header) and returns the viewer it opens. */
    private static PaperDetailFragment open(Activity a, int wallID) {
        RecyclerView feed = a.findViewById(R.id.rv_home_content);
        int position = 17 - wallID;
        feed.scrollToPosition(position);
        layout(feed);
        feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_bg).performClick();
        AppHost.settle();
        assertTrue(top(a) instanceof PaperDetailFragment);
        layout(top(a).getView());
        return (PaperDetailFragment) top(a);
    }

    private static Dialog unlockDialog(Activity a) {
        click(a, R.id.tv_support);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.ll_video) != null);
        return dialog;
    }

    private static void watchVideo(Activity a) {
        unlockDialog(a).findViewById(R.id.ll_video).performClick();
        AppHost.settle();
    }

    /** The shown fragment on top of the activity's stack. */
    private static Fragment top(Activity a) {
        List<Fragment> fragments = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden()) return fragments.get(i);
        }
        return null;
    }

    private static <T extends View> T view(Activity a, int id) {
        return top(a).getView().findViewById(id);
    }

    private static void click(Activity a, int id) {
        view(a, id).performClick();
        AppHost.settle();
    }

    private static void tap(RecyclerView list, int position) {
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /** A swipe: the pager settles on the page as after a fling. */
    private static void swipe(ViewPager2 pager, int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppHost.settle();
    }

    private static BasePaperFragment page(PaperDetailFragment viewer, int position) {
        return (BasePaperFragment) viewer.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The requests of this test, oldest first. */
    private List<StandInServer.Received> sent() {
        List<StandInServer.Received> all = AppHost.server().received();
        return all.subList(before, all.size());
    }

    /** The parameters of this test's requests to path, oldest first. */
    private List<Map<String, String>> asked(String path) {
        return sent().stream().filter(r -> r.path.equals(path)).map(r -> r.params).collect(Collectors.toList());
    }
}
