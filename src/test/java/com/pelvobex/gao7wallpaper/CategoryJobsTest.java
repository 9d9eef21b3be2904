package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvobex.gao7wallpaper.fragment.HomeFragment;
import com.pelvobex.gao7wallpaper.fragment.LoginFragment;
import com.pelvobex.gao7wallpaper.fragment.OpenVipFragment;
import com.pelvobex.gao7wallpaper.fragment.SortDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.SortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** The category list, a category's page with its three tabs, and its VIP banner. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    private Activity activity;
    private int mark;

    /** Launches the app and taps "more" on the home screen's category row. */
    private void openCategoryList() {
        activity = AppHost.launch();
        mark = AppHost.server().received().size();
        click(activity.findViewById(R.id.tv_cage_more));
    }

    /** From the category list, opens the category at that position (动漫 is 1). */
    private void openCategory(int position) {
        openCategoryList();
        RecyclerView list = activity.findViewById(R.id.rv_cage);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** The grid of the tab shown on the category page. */
    private RecyclerView shownGrid() {
        ViewPager2 pager = activity.findViewById(R.id.vp_paper);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(R.id.rv_list);
    }

    private int shownCount() {
        return ((BaseQuickAdapter<?, ?>) shownGrid().getAdapter()).getData().size();
    }

    private List<StandInServer.Received> pages() {
        List<StandInServer.Received> all = AppHost.server().received();
        return all.subList(mark, all.size()).stream().filter(r -> r.path.equals("/AndroidSearch/OcCatePicList")).collect(Collectors.toList());
    }

    /** Home's "more" lists every category of the server; the toolbar's back returns home. */
    @Test
    public void homeMoreListsCategories() {
        openCategoryList();
        assertTrue(SearchJobsTest.top(activity) instanceof SortFragment);
        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Categories", "风景", "动漫", "萌宠", "动态", "头像")));

        click(activity.findViewById(R.id.toobar).findViewById(R.id.iv_toolbar_back));
        assertTrue(SearchJobsTest.top(activity) instanceof HomeFragment);
    }

    /** A category's page shows its name and three tabs, each a grid of its own list from the server. */
    @Test
    public void categoryPageShowsItsThreeTabs() {
        openCategory(1);
        assertTrue(SearchJobsTest.top(activity) instanceof SortDetailFragment);
        assertTrue(AppHost.texts(activity).containsAll(List.of("动漫", "二次元", "Newest", "Hottest", "Recommended")));
        assertEquals(5, shownCount());

        click(activity.findViewById(R.id.ll_menu_sec));
        assertEquals(5, shownCount());
        click(activity.findViewById(R.id.ll_menu_thi));
        assertEquals(3, shownCount());

        List<StandInServer.Received> pages = pages();
        assertEquals(List.of("0", "1", "2"), pages.stream().map(r -> r.params.get("listType")).collect(Collectors.toList()));
        for (StandInServer.Received r : pages) {
            assertEquals("2", r.params.get("ocCategoryID"));
            assertEquals("1", r.params.get("categoryType"));
            assertEquals("0", r.params.get("pageIndex"));
        }
    }

    /** The VIP banner on a category's page opens the VIP plans for a signed-in user. */
    @Test
    public void vipBannerOpensVipPlans() {
        AppHost.signIn();
        openCategory(0);
        click(activity.findViewById(R.id.iv_vip_ad));
        assertTrue(SearchJobsTest.top(activity) instanceof OpenVipFragment);
    }

    /** The VIP banner asks a signed-out user to sign in first. */
    @Test
    public void vipBannerSignedOutOpensLogin() {
        openCategory(0);
        click(activity.findViewById(R.id.iv_vip_ad));
        assertTrue(SearchJobsTest.top(activity) instanceof LoginFragment);
    }

    /** The last page: with hasNext false, scrolling to the end of a tab asks for no further page and says so. */
    @Test
    public void lastPageAsksForNoMore() {
        openCategory(1);
        RecyclerView grid = shownGrid();
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        AppHost.settle();
        assertEquals(1, pages().size());
        assertEquals("30", pages().get(0).params.get("pageSize"));
        assertTrue(SearchJobsTest.texts(grid).contains("No more"));
    }
}
