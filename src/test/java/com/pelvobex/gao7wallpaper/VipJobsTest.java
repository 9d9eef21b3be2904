/*
 * Robolectric tests sign a user in with AppHost, open drawer and account screens through
 * SettingsJobsTest's helpers, and check both what each screen shows and which requests reach the
 * fake server. A request check either compares the server's received count before and after a tap,
 * or filters requests by path and by the signed-in user's ID. The helpers find a goods tab's page
 * by its pager tag, count an adapter's loaded items, and scroll a grid to its end so the next page
 * loads.
 */
package com.pelvobex.gao7wallpaper;

import static com.pelvobex.gao7wallpaper.SettingsJobsTest.click;
import static com.pelvobex.gao7wallpaper.SettingsJobsTest.fromDrawer;
import static com.pelvobex.gao7wallpaper.SettingsJobsTest.requests;
import static com.pelvobex.gao7wallpaper.SettingsJobsTest.top;
import static com.pelvobex.gao7wallpaper.SettingsJobsTest.type;
import static com.pelvobex.gao7wallpaper.SettingsJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvobex.gao7wallpaper.fragment.OpenVipFragment;
import com.pelvobex.gao7wallpaper.fragment.SetUserGoodsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The open-VIP screen, the wallet, binding WeChat, my goods and the video lottery. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /** The page of the goods pager at this position. */
    static View tab(Activity a, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item ID, which by
        // default equals the position.
        return top(a).getChildFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /**
     * Counts loaded data items only: headers and the load-more row are not in getData.
     */
    static int shown(RecyclerView grid) {
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }

    /** Scrolls the grid to its end, where its load-more row asks for the next page. */
    static void scrollToEnd(RecyclerView grid) {
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // Settling lets the load-more request and its response finish before counting.
        AppHost.settle();
    }

    /**
     * Each of this user's requests to the path becomes "pageIndex/type" in arrival order. A
     * missing parameter prints as null, so page 1 with no type gives "1/null".
     */
    static List<String> pages(String path, int me) {
        return requests(path).stream().filter(r -> r.userID != null && r.userID == me)
                .map(r -> r.params.get("pageIndex") + "/" + r.params.get("type")).collect(Collectors.toList());
    }

    @Test
    public void openVipShowsThePlansAndSendsNothingWhenOneIsTapped() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        click(a.findViewById(R.id.rl_user));
        click(a.findViewById(R.id.rl_vipad));
        assertTrue(top(a) instanceof OpenVipFragment);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("You are not a VIP member yet", "SVIP", "VIP", "1 month", "3 months", "12 months")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("开通了包月")));

        int sent = AppHost.server().received().size();
        click(view(a, R.id.ll_year));
        // An unchanged count shows that tapping the yearly plan sent no request.
        assertEquals(sent, AppHost.server().received().size());
    }

    @Test
    public void walletShowsTheBalanceFromTheServer() {
        int me = AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_wallet);
        assertTrue(AppHost.texts(a).contains("Wallet"));
        assertEquals("0.0", ((TextView) view(a, R.id.tv_myprice)).getText().toString());
        // Integer.valueOf(me).equals copes with a null userID, which unboxing would not.
        assertTrue(requests("/AndroidUserCenter/ContractAuthorAccountNum").stream().anyMatch(r -> Integer.valueOf(me).equals(r.userID)));
    }

    @Test
    public void bindWechatOpensFromTheWalletAndSendsNothing() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_wallet);
        click(view(a, R.id.ll_bind_wechat));
        assertTrue(AppHost.texts(a).contains("Bind WeChat"));
        int sent = AppHost.server().received().size();
        type(a, R.id.et_phone, "13800007777");
        click(view(a, R.id.tv_sure));
        // A null latest toast means no toast was shown at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppHost.server().received().size());
    }

    @Test
    public void myGoodsLoadsTheNextPageAtTheEndOfTheGrid() {
        int me = AppHost.signIn();
        // The user gets 31 works here, one more than the first page of 30 shows, so a second page
        // is needed.
        AppHost.server().addWorks(me, 1, 0, 31);
        Activity a = fromDrawer(R.id.ll_goods);
        assertTrue(top(a) instanceof SetUserGoodsFragment);
        assertTrue(AppHost.texts(a).containsAll(List.of("My goods", "Wallpapers", "Avatars", "Faces", "Albums")));
        RecyclerView grid = view(a, R.id.rv_paper);
        assertEquals(30, shown(grid));

        scrollToEnd(grid);
        assertEquals(31, shown(grid));
        // Two requests, page 0 then page 1, neither carrying a type parameter.
        assertEquals(List.of("0/null", "1/null"), pages("/AndroidUserCenter/ContractPicList", me));
    }

    @Test
    public void videoLotteryOpensFromTheDrawer() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_lottery);
        assertEquals("SetVideoLotteryFragment", top(a).getClass().getSimpleName());
        assertTrue(AppHost.texts(a).contains("Video lottery"));
    }

    /** A tab whose only page is the last asks for no more; an empty tab says so. */
    @Test
    public void goodsStopAtTheLastPageAndShowAnEmptyTab() {
        int me = AppHost.signIn();
        AppHost.server().addWorks(me, 2, 2, 3);
        Activity a = fromDrawer(R.id.ll_goods);
        // This selects the third tab, which sits at pager position 2.
        click(view(a, R.id.ll_menu_thi));
        RecyclerView faces = tab(a, 2).findViewById(R.id.rv_paper);
        assertEquals(3, shown(faces));
        scrollToEnd(faces);
        // Only requests of type 2 are kept, and there is exactly one: with 3 items the first page
        // was also the last, so scrolling asked for nothing more.
        assertEquals(List.of("0/2"), pages("/AndroidUserCenter/ContractNpList", me).stream().filter(p -> p.endsWith("/2")).collect(Collectors.toList()));

        click(view(a, R.id.ll_menu_sec));
        ArrayList<View> empty = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case,
        // so exactly one match means a single empty notice.
        tab(a, 1).findViewsWithText(empty, "Nothing here yet", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());
    }

    /** The bind form warns about an empty or short phone number. */
    @Test
    public void bindWechatWarnsAboutAMissingOrShortPhone() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_wallet);
        click(view(a, R.id.ll_bind_wechat));
        click(view(a, R.id.tv_sure));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits passes the empty check but is rejected as too short.
        type(a, R.id.et_phone, "1380000");
        click(view(a, R.id.tv_sure));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
    }
}
