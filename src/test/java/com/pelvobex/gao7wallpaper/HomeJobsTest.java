package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.dialog.MyRuleDialog;
import com.pelvobex.gao7wallpaper.dialog.UpdateDialog;
import com.pelvobex.gao7wallpaper.fragment.AuthorAlbumFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorInfoFragment;
import com.pelvobex.gao7wallpaper.fragment.DynamicPaperFragment;
import com.pelvobex.gao7wallpaper.fragment.FreeZoneFragment;
import com.pelvobex.gao7wallpaper.fragment.JoinUsFragment;
import com.pelvobex.gao7wallpaper.fragment.LoginFragment;
import com.pelvobex.gao7wallpaper.fragment.MoreAuthorFragment;
import com.pelvobex.gao7wallpaper.fragment.OpenVipFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperLeaderFragment;
import com.pelvobex.gao7wallpaper.fragment.RecentlyPaperFragment;
import com.pelvobex.gao7wallpaper.fragment.SortDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.SortFragment;
import com.pelvobex.gao7wallpaper.fragment.WebviewFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.StandInServer;

/** The home screen and what it opens, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Requests made before this test began: the server lives as long as the JVM. */
    private int earlier;

    @Before
    public void markRequests() {
        earlier = AppHost.server().received().size();
    }

    @After
    public void liftPageLimit() {
        AppHost.server().limitPageSize(0);
    }

    /** The update offer downloads the served APK, checks it against the MD5 the server gives and opens the installer. */
    @Test
    public void updateOfferDownloadsChecksAndOpensTheInstaller() {
        Activity a = AppHost.launch();
        Dialog update = dialog(UpdateDialog.class);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains("最新版本：1.010") && texts.contains("修复了一些问题。"));
        tap(find(update.getWindow().getDecorView(), "立即更新"));
        assertTrue(AppHost.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertTrue(asked("/files/wallpaper-1.010.apk", null, null));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(update.isShowing());
    }

    /** Each rule link opens its page and the consent dialog comes back on return; agree is remembered. */
    @Test
    public void consentLinksComeBackAndAgreeIsRemembered() {
        Activity a = AppHost.launch();
        String[][] pages = {{"用户协议", "http://terms.example/htmlpage/useragreement.html"},
                {"隐私政策", "http://docs.example/htmlpage/privacypolicy.html"}};
        for (String[] page : pages) {
            MyRuleDialog rules = dialog(MyRuleDialog.class);
            TextView content = rules.findViewById(R.id.tv_content);
            ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
            pauseOverTapGuard();
            links[page == pages[0] ? 0 : 1].onClick(content);
            AppHost.settle();
            assertFalse(rules.isShowing());
            assertTrue(top(a) instanceof WebviewFragment);
            assertTrue(AppHost.texts(a).contains(page[0]));
            assertEquals(page[1], shadowOf(findWebView(top(a).getView())).getLastLoadedUrl());
            a.onBackPressed();
            AppHost.settle();
            assertTrue(dialog(MyRuleDialog.class).isShowing());
        }
        tap(dialog(MyRuleDialog.class).findViewById(R.id.tv_agree));
        assertNull(dialog(MyRuleDialog.class));
        Activity again = AppHost.launch();
        assertNull(dialog(MyRuleDialog.class));
        assertFalse(again.isFinishing());
    }

    /** Cancel leaves the app. */
    @Test
    public void consentCancelLeavesTheApp() {
        Activity a = AppHost.launch();
        tap(dialog(MyRuleDialog.class).findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
    }

    /** A signed-in start loads the profile, followed authors, liked and bought wallpaper ids into the cache. */
    @Test
    public void signedInStartCachesFollowsLikesAndPurchases() {
        LocalCacheUtils cache = LocalCacheUtils.getInstance();
        cache.clearUserData();
        signInAs("13800000105", 105);
        AppHost.launch();
        assertTrue(AppHost.waitUntil(() -> cache.isContainAuthor(102) && cache.isLikePaper(7) && cache.isLikePaper(10)));
        assertFalse(cache.isContainAuthor(101) || cache.isLikePaper(1));
        assertEquals("墨白", UserInfoHelper.getUserInstance().getUserInfo().getUserName());
        for (String path : new String[]{"/AndroidUserCenter/UserInfo", "/AndroidUserCenter/AttentionIDs",
                "/AndroidUserCenter/UserLikeIds", "/AndroidUserCenter/UserPurchaseWallpaperIDS"}) {
            assertTrue(path, last(path).userID == 105);
        }
        assertEquals("105", last("/AndroidUserCenter/UserInfo").params.get("userID"));
    }

    /** The 3-column grid loads its next page at the end of the list, and a tap opens the wallpaper viewer. */
    @Test
    public void homeFeedPagesAndOpensTheViewer() {
        AppHost.server().limitPageSize(10);
        Activity a = AppHost.launch();
        RecyclerView grid = a.findViewById(R.id.rv_home_content);
        assertEquals(12, grid.getAdapter().getItemCount()); // header, 10 wallpapers, load-more footer
        scrollToEnd(grid);
        assertTrue(asked("/AndroidOriginal/HomeInit", "pageIndex", "1"));
        assertEquals(18, grid.getAdapter().getItemCount());
        tapWallpaper(grid, 1);
        assertTrue(top(a) instanceof PaperDetailFragment);
        assertTrue(asked("/AndroidOriginal/WallpaperRelate", "wallID", "16"));
    }

    /** Home feed rules: the last page says so; a pull starts over from page 0 and pages on again; a failed first page offers a retry. */
    @Test
    public void homeFeedEndsRefreshesAndRetriesAfterAnError() {
        AppHost.server().limitPageSize(10);
        AppHost.server().failNext("/AndroidOriginal/HomeInit", "服务器繁忙");
        Activity a = AppHost.launch();
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains("Load failed") && texts.contains("Tap to retry"));
        tap(a.findViewById(R.id.ll_retry));
        RecyclerView grid = a.findViewById(R.id.rv_home_content);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertFalse(AppHost.texts(a).contains("Load failed"));
        scrollToEnd(grid);
        scrollToEnd(grid);
        assertTrue(AppHost.texts(a).contains("No more"));
        assertFalse(asked("/AndroidOriginal/HomeInit", "pageIndex", "2"));

        int before = AppHost.server().received().size();
        grid.scrollToPosition(0);
        layout(grid);
        pullDown(a.findViewById(R.id.rf_home));
        assertTrue(AppHost.server().received().subList(before, AppHost.server().received().size()).stream()
                .anyMatch(r -> r.path.equals("/AndroidOriginal/HomeInit") && "0".equals(r.params.get("pageIndex"))));
        assertEquals(12, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        assertEquals(18, grid.getAdapter().getItemCount());
    }

    /** A carousel page opens its album. */
    @Test
    public void carouselOpensItsAlbum() {
        Activity a = AppHost.launch();
        View page = find(a.findViewById(R.id.v_banner), "夏日");
        while (page.getId() != R.id.rl_album) page = (View) page.getParent();
        tap(page);
        assertTrue(top(a) instanceof AuthorAlbumFragment);
        assertTrue(asked("/AndroidOriginal/SpecialDetail", "albumID", "202"));
    }

    /** The feature menu opens the live wallpapers, the leaderboard and the free zone. */
    @Test
    public void featureMenuOpensItsThreeScreens() {
        Activity a = AppHost.launch();
        assertTrue(AppHost.texts(a).containsAll(List.of("动态壁纸", "排行榜", "限免")));
        Class<?>[] screens = {DynamicPaperFragment.class, PaperLeaderFragment.class, FreeZoneFragment.class};
        String[] titles = {"Live wallpapers", "Leaderboard", "Free zone"};
        for (int i = 0; i < 3; i++) {
            tapItem(a.findViewById(R.id.rv_home_function), i);
            assertEquals(screens[i], top(a).getClass());
            assertTrue(AppHost.texts(a).contains(titles[i]));
            a.onBackPressed();
            AppHost.settle();
        }
    }

    /** An author of the row opens the profile; "more" opens the author list. */
    @Test
    public void authorsRowOpensProfileAndMore() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_author), 1);
        assertTrue(top(a) instanceof AuthorInfoFragment);
        assertTrue(asked("/AndroidUserCenter/UserInfo", "userID", "102"));
        assertTrue(AppHost.texts(a).contains("林间"));
        a.onBackPressed();
        AppHost.settle();
        tap(a.findViewById(R.id.tv_recommond_more));
        assertTrue(top(a) instanceof MoreAuthorFragment);
        assertTrue(AppHost.texts(a).containsAll(List.of("Authors", "小满")));
    }

    /** A new album of the row opens that album. */
    @Test
    public void newAlbumsRowOpensTheAlbum() {
        Activity a = AppHost.launch();
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains("插画师") && !texts.contains("Profession"));
        tapItem(a.findViewById(R.id.rv_home_new), 0);
        assertTrue(top(a) instanceof AuthorAlbumFragment);
        assertTrue(asked("/AndroidOriginal/SpecialDetail", "albumID", "206"));
        assertTrue(AppHost.texts(a).contains("星海"));
    }

    /** A category of the row opens its wallpapers; "more" lists every category. */
    @Test
    public void categoryRowOpensCategoryAndMore() {
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_cage), 0);
        assertTrue(top(a) instanceof SortDetailFragment);
        assertTrue(asked("/AndroidSearch/OcCatePicList", "ocCategoryID", "1"));
        a.onBackPressed();
        AppHost.settle();
        tap(a.findViewById(R.id.tv_cage_more));
        assertTrue(top(a) instanceof SortFragment);
        assertTrue(AppHost.texts(a).containsAll(List.of("Categories", "动态", "头像")));
    }

    /** The ticker names recently joined authors, masked; the join entry opens "join us". */
    @Test
    public void recentlyJoinedTickerAndJoinEntry() {
        Activity a = AppHost.launch();
        assertTrue(asked("/AndroidOriginal/LastJoinAuthor", null, null));
        assertTrue(AppHost.texts(a).contains("青*木申请入驻"));
        tap(a.findViewById(R.id.tv_join));
        assertTrue(top(a) instanceof JoinUsFragment);
        assertTrue(AppHost.texts(a).contains("Join us"));
    }

    /** The VIP icon opens the VIP page for a signed-in user. */
    @Test
    public void vipIconOpensVipPageAfterSignIn() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        tap(a.findViewById(R.id.iv_vipicon));
        assertTrue(top(a) instanceof OpenVipFragment);
        assertTrue(AppHost.texts(a).contains("You are not a VIP member yet"));
    }

    /** Signed out, the VIP icon asks for sign-in instead. */
    @Test
    public void vipIconSignedOutOpensLogin() {
        Activity a = AppHost.launch();
        tap(a.findViewById(R.id.iv_vipicon));
        assertTrue(top(a) instanceof LoginFragment);
    }

    /** "recently" shows the authors' albums, then newest and hottest artist pictures in its other tabs. */
    @Test
    public void recentlyScreenHasThreeTabs() {
        Activity a = AppHost.launch();
        tap(a.findViewById(R.id.tv_recently));
        assertTrue(top(a) instanceof RecentlyPaperFragment);
        assertTrue(asked("/AndroidOriginal/AuthorList", "userID", "0"));
        assertTrue(AppHost.texts(a).contains("星海"));
        tap(a.findViewById(R.id.ll_menu_sec));
        assertTrue(asked("/AndroidOriginal/ArtistPics", "rankType", "0"));
        tap(a.findViewById(R.id.ll_menu_thi));
        assertTrue(asked("/AndroidOriginal/ArtistPics", "rankType", "1"));
    }

    /** The live wallpaper grid asks for the next page (not a bigger first page) and opens the viewer. */
    @Test
    public void dynamicWallpapersPageAndOpenTheViewer() {
        AppHost.server().limitPageSize(2);
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_function), 0);
        RecyclerView grid = top(a).getView().findViewById(R.id.rv_video);
        scrollToEnd(grid); // the footer shows at once with two videos: the next page loads
        StandInServer.Received next = last("/AndroidOriginal/LivePhoto");
        assertEquals("1", next.params.get("pageIndex"));
        assertEquals("30", next.params.get("pageSize"));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(AppHost.texts(a).contains("No more"));
        tapWallpaper(grid, 2);
        assertTrue(top(a) instanceof PaperDetailFragment);
        assertTrue(asked("/AndroidOriginal/WallpaperRelate", "wallID", "9"));
    }

    /** A failed first page of live wallpapers says so, and a tap on it retries. */
    @Test
    public void dynamicWallpapersRetryAfterAFailedFirstPage() {
        AppHost.server().failNext("/AndroidOriginal/LivePhoto", "服务器繁忙");
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_function), 0);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains("Load failed"));
        tap(top(a).getView().findViewById(R.id.ll_retry));
        RecyclerView grid = top(a).getView().findViewById(R.id.rv_video);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertFalse(AppHost.texts(a).contains("Load failed"));
    }

    /** The free zone lists the free wallpapers and opens the viewer. */
    @Test
    public void freeZoneListsFreeWallpapersAndOpensTheViewer() {
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_function), 2);
        assertTrue(top(a) instanceof FreeZoneFragment);
        RecyclerView grid = top(a).getView().findViewById(R.id.rv_video);
        assertEquals(4, grid.getAdapter().getItemCount()); // wallpapers 13, 7 and 2, and the footer
        assertTrue(AppHost.texts(a).contains("No more"));
        tapWallpaper(grid, 1);
        assertTrue(top(a) instanceof PaperDetailFragment);
        assertTrue(asked("/AndroidOriginal/WallpaperRelate", "wallID", "7"));
    }

    /** The weekly leaderboard shows the podium, the list, the user's own rank and the rule popup. */
    @Test
    public void leaderboardShowsOwnRankAndRules() {
        signInAs("13800000105", 105);
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_function), 1);
        assertTrue(top(a) instanceof PaperLeaderFragment);
        StandInServer.Received rank = last("/AndroidOriginal/SocreRank");
        assertEquals(Integer.valueOf(105), rank.userID);
        assertEquals("0", rank.params.get("pageIndex"));
        assertEquals("30", rank.params.get("pageSize"));
        View root = top(a).getView();
        assertTrue(AppHost.texts(a).containsAll(List.of("青木", "林间", "小满", "阿北")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_myrank).getVisibility());
        assertEquals("墨白", ((TextView) root.findViewById(R.id.tv_myname)).getText().toString());
        assertTrue(((ViewGroup) root.findViewById(R.id.ll_myindex)).getChildCount() > 0);
        tap(root.findViewById(R.id.iv_question));
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) find(popup, null)).getText().toString().startsWith("原创实力周榜"));
        tapItem(root.findViewById(R.id.rv_list), 1);
        assertTrue(top(a) instanceof AuthorInfoFragment);
    }

    /** A user without a rank has no own-rank row. */
    @Test
    public void leaderboardHidesOwnRankOfUnrankedUser() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        tapItem(a.findViewById(R.id.rv_home_function), 1);
        assertTrue(asked("/AndroidOriginal/SocreRank", null, null));
        assertEquals(View.GONE, top(a).getView().findViewById(R.id.rl_myrank).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs an existing account in through the app's account client, as AppHost.signIn does for a new one. */
    private static void signInAs(String phone, int userID) {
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
        assertTrue(AppHost.waitUntil(() -> UserHelper.getInstance().getUserID() == userID));
    }

    /** The shown fragment on top of the activity's stack. */
    private static Fragment top(Activity a) {
        List<Fragment> fragments = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isAdded() && !fragments.get(i).isHidden()) return fragments.get(i);
        }
        return null;
    }

    /** The showing dialog of this class, or null. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    /** The first text view under root showing this text (any text when null). */
    private static View find(View root, String text) {
        if (root instanceof TextView && (text == null || text.contentEquals(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static WebView findWebView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** Lays the list out at its size on screen, as the next frame would. */
    private static void layout(RecyclerView list) {
        int w = list.getWidth() > 0 ? list.getWidth() : 1080, h = list.getHeight() > 0 ? list.getHeight() : 1920;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
    }

    /** Scrolls the row into view and taps it. */
    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the picture of a wallpaper of a grid (the grids' click target). */
    private static void tapWallpaper(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        layout(grid);
        tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_bg));
    }

    /** The rule links ignore a tap within a second of the last one (MyClickSpan), app-wide. */
    private static void pauseOverTapGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls to the last row, as a user reaching the end of the list; the list then asks for its next page. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        AppHost.settle();
        layout(list);
        AppHost.settle();
    }

    /** A finger pulling the content down and letting go. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 200, 1000};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 50, 0));
        for (float y : ys) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 1000, 0));
        AppHost.settle();
    }

    /** The last request to this path. */
    private StandInServer.Received last(String path) {
        List<StandInServer.Received> all = AppHost.server().received();
        for (int i = all.size() - 1; i >= earlier; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }

    /** Whether the app asked this path (with this parameter value, when a key is given). */
    private boolean asked(String path, String key, String value) {
        List<StandInServer.Received> all = AppHost.server().received();
        return all.subList(earlier, all.size()).stream()
                .anyMatch(r -> r.path.equals(path) && (key == null || value.equals(r.params.get(key))));
    }
}
