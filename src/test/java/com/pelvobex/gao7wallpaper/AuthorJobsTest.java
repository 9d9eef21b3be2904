/*
 * Robolectric tests that launch the app through AppHost, tap their way from the home screen's
 * authors row, the "more" author list and the "recently" screen to author profiles, fan and
 * following lists, liked albums and wallpaper grids, and then check both the visible screen and
 * the requests the test server received. top finds the shown fragment, page finds a ViewPager2
 * page of a host, row lays a RecyclerView out so its view holders exist, and click or tapRow
 * performs a tap and lets the app settle. requests and last filter the server's received list by
 * path, so each check reads the newest matching request.
 */
package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvobex.gao7wallpaper.bean.PaperAuthorItem;
import com.pelvobex.gao7wallpaper.fragment.AuthorAlbumFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorInfoFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorLikeAlbumFragment;
import com.pelvobex.gao7wallpaper.fragment.MoreAuthorFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.UserAttentionFragment;
import com.pelvobex.gao7wallpaper.fragment.UserFansFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** Author profiles and author lists, from the home screen's authors row, "more" and "recently". */
@RunWith(RobolectricTestRunner.class)
public class AuthorJobsTest {

    // the home authors row holds the stand-in server's excellent authors: 青木 (101), 林间 (102), 墨白 (105)
    private static final int QINGMU = 0, LINJIAN = 1, MOBAI = 2;

    /** The fragment on top of the activity's stack. */
    private static Fragment top(Activity activity) {
        // Walks the list from its end, so the last added fragment that is added and not hidden
        // wins; that is the screen a user sees. Returns null when no fragment qualifies.
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isAdded() && !fragments.get(i).isHidden()) return fragments.get(i);
        }
        return null;
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        // getView is null until the fragment has created its view. The generic return is
        // unchecked, so a wrong view type only fails where the caller assigns the result.
        return fragment.getView().findViewById(id);
    }

    /** A ViewPager2 page of the fragment (FragmentStateAdapter tags its pages "f" + position). */
    private static Fragment page(Fragment host, int position) {
        // Returns null for a page the adapter has not created yet, for example a tab that has
        // never been shown.
        return host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static void click(View view) {
        // settle runs the work the click posted, including server requests and their callbacks, so
        // the asserts after a click see the new screen.
        view.performClick();
        AppHost.settle();
    }

    /** Lays the list out on a tall screen and returns the view of one row. */
    private static View row(RecyclerView list, int position) {
        // Nothing in these tests lays the list out, so without this the view holders do not exist.
        // An exact 1080x4000 layout binds every row that fits in 4000 pixels. A position beyond
        // that gives a null holder and a NullPointerException on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Positions are adapter positions, which count header rows. That is why row(all, 5)
        // reaches the last of five authors when one header row comes first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The requests made to a path, oldest first. */
    private static List<StandInServer.Received> requests(String path) {
        // Keeps the order in which the server received the requests and matches the path exactly,
        // so query parameters never take part in the match.
        return AppHost.server().received().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    private static StandInServer.Received last(String path) {
        List<StandInServer.Received> list = requests(path);
        // Fails with the path in the message instead of an index error when the app never asked
        // that path.
        assertFalse("no request to " + path, list.isEmpty());
        return list.get(list.size() - 1);
    }

    /** Taps an author of the home screen's authors row and returns the profile it opens. */
    private static Fragment openAuthor(Activity activity, int position) {
        // Position is one of QINGMU, LINJIAN or MOBAI, the order in which the row shows the
        // excellent authors.
        tapRow(activity.findViewById(R.id.rv_home_author), position);
        // The message is the top fragment's toString, so a failure names the screen that opened
        // instead.
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof AuthorInfoFragment);
        return top(activity);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    private static int drawableId(ImageView image) {
        // Robolectric's drawable shadow reports the resource the drawable was loaded from, which
        // lets the badge be compared with an R.drawable id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void authorProfileShowsHeaderRankBadgeAndTabs() {
        Activity activity = AppHost.launch(); // signed out
        Fragment profile = openAuthor(activity, LINJIAN);

        // The profile loads its data with the userID of the tapped author, 102 for the second row.
        assertEquals("102", last("/AndroidUserCenter/UserInfo").params.get("userID"));
        assertEquals("林间", text(profile, R.id.tv_nickname));
        assertEquals("摄影师", text(profile, R.id.tv_profession));
        // 林间 is second in the weekly ranking; no VIP
        ImageView badge = view(profile, R.id.iv_head_logo);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.drawable.ic_leader_second, drawableId(badge));
        assertEquals(View.GONE, view(profile, R.id.iv_vip_logo).getVisibility());
        // an author (userType 1) has two tabs: the liked wallpapers and the works
        List<String> texts = AppHost.texts(activity);
        // Checks that "Info" is absent, because an author's profile shows only the Likes and Works
        // tabs.
        assertTrue(texts.toString(), texts.containsAll(List.of("林间", "Likes", "Works")) && !texts.contains("Info"));
        assertEquals(2, ((ViewPager2) view(profile, R.id.vp_author)).getAdapter().getItemCount());
    }

    @Test
    public void badgeOnlyForTheTopThreeAndVipLogoForVips() {
        Activity activity = AppHost.launch();
        Fragment profile = openAuthor(activity, MOBAI); // fifth in the ranking, VIP level 2

        assertEquals("墨白", text(profile, R.id.tv_nickname));
        assertEquals(View.GONE, view(profile, R.id.iv_head_logo).getVisibility());
        assertEquals(View.VISIBLE, view(profile, R.id.iv_vip_logo).getVisibility());
    }

    @Test
    public void followAndUnfollowAnAuthor() {
        // The user signs in before launch, so the follow tap sends a request instead of asking for
        // a login.
        AppHost.signIn();
        Activity activity = AppHost.launch();
        Fragment profile = openAuthor(activity, LINJIAN);
        assertEquals("关注", text(profile, R.id.tv_attention_name));

        click(view(profile, R.id.iv_attention));
        StandInServer.Received follow = last("/AndroidUserCenter/Attention");
        assertEquals("0", follow.params.get("type"));
        assertEquals("102", follow.params.get("userID"));
        assertEquals("已关注", text(profile, R.id.tv_attention_name));

        // the app remembers the follow: the profile opened again offers to unfollow
        activity.onBackPressed();
        AppHost.settle();
        profile = openAuthor(activity, LINJIAN);
        assertEquals("已关注", text(profile, R.id.tv_attention_name));
        click(view(profile, R.id.iv_attention));
        assertEquals("1", last("/AndroidUserCenter/Attention").params.get("type"));
        assertEquals("关注", text(profile, R.id.tv_attention_name));
    }

    @Test
    public void ownProfileRefusesAFollowAndShowsNoLikesAsEmpty() {
        // signIn returns the new account's id, which is used to find the user in the fans list and
        // in the requests.
        int me = AppHost.signIn();
        Activity activity = AppHost.launch();
        Fragment profile = openAuthor(activity, QINGMU);
        // Following author 101 first puts the user among 101's fans, which is the only way here to
        // reach the user's own profile.
        click(view(profile, R.id.iv_attention));
        // among 青木's fans is now the user, whose own profile opens from there
        click(view(profile, R.id.ll_fans));
        RecyclerView fans = view(top(activity), R.id.rv_author);
        List<?> rows = ((BaseQuickAdapter<?, ?>) fans.getAdapter()).getData();
        int mine = 0;
        while (((PaperAuthorItem) rows.get(mine)).getAuthorID() != me) mine++;
        tapRow(fans, mine);
        Fragment own = top(activity);
        assertEquals(String.valueOf(me), last("/AndroidUserCenter/UserInfo").params.get("userID"));
        // Laying out the likes page of the own profile binds its empty list, so the "Nothing here
        // yet" text becomes part of the activity's texts.
        row(view(page(own, 0), R.id.rv_paper), 0); // a new account likes nothing
        assertTrue(AppHost.texts(activity).contains("Nothing here yet"));

        // On the user's own profile the request still goes out with the user's id, but the label
        // stays "关注" and the button stays unselected.
        click(view(own, R.id.iv_attention));
        assertEquals(String.valueOf(me), last("/AndroidUserCenter/Attention").params.get("userID"));
        assertEquals("关注", text(own, R.id.tv_attention_name));
        assertFalse(view(own, R.id.iv_attention).isSelected());
    }

    @Test
    public void fansListOpensAFansProfile() {
        Activity activity = AppHost.launch();
        click(view(openAuthor(activity, QINGMU), R.id.ll_fans));

        assertTrue(top(activity) instanceof UserFansFragment);
        StandInServer.Received request = last("/AndroidUserCenter/AttentionList");
        assertEquals("1", request.params.get("type"));
        assertEquals("101", request.params.get("userID"));
        assertTrue(AppHost.texts(activity).containsAll(List.of("林间", "小满")));

        tapRow(view(top(activity), R.id.rv_author), 0);
        assertTrue(top(activity) instanceof AuthorInfoFragment);
        assertEquals("林间", text(top(activity), R.id.tv_nickname));
    }

    @Test
    public void followingListOpensAProfile() {
        Activity activity = AppHost.launch();
        click(view(openAuthor(activity, QINGMU), R.id.ll_attention));

        assertTrue(top(activity) instanceof UserAttentionFragment);
        StandInServer.Received request = last("/AndroidUserCenter/AttentionList");
        assertEquals("0", request.params.get("type"));
        assertEquals("101", request.params.get("userID"));
        assertTrue(AppHost.texts(activity).contains("林间"));

        tapRow(view(top(activity), R.id.rv_author), 0);
        assertEquals("102", last("/AndroidUserCenter/UserInfo").params.get("userID"));
    }

    /** An author who follows nobody and whom nobody follows: both lists say so instead of loading for ever. */
    @Test
    public void emptyFollowingAndFansListsShowTheEmptyView() {
        Activity activity = AppHost.launch();
        // The fifth row of the more-authors list (position 4) is an author with no fans and no
        // follows, used for both empty lists.
        click(activity.findViewById(R.id.tv_recommond_more));
        tapRow(view(top(activity), R.id.rv_author), 4);
        assertEquals("阿北", text(top(activity), R.id.tv_nickname));
        // Each pass opens one list, checks its empty text, then goes back to the same profile for
        // the next list.
        for (int list : new int[] {R.id.ll_attention, R.id.ll_fans}) {
            click(view(top(activity), list));
            assertTrue(AppHost.texts(activity).contains("Nothing here yet"));
            activity.onBackPressed();
            AppHost.settle();
        }
    }

    @Test
    public void likedWallpapersWithTheLikedAlbumsStrip() {
        Activity activity = AppHost.launch();
        Fragment liked = page(openAuthor(activity, LINJIAN), 0);

        StandInServer.Received walls = last("/AndroidUserCenter/UserLikeWallpaperList");
        assertEquals("102", walls.params.get("authorID"));
        // The liked wallpapers are asked 30 to a page.
        assertEquals("30", walls.params.get("pageSize"));
        assertEquals("102", last("/AndroidUserCenter/UserLikeSpecialList").params.get("authorID"));
        // 林间 likes wallpapers 1, 2 and 12 and the albums 夏日 and 黑白头像
        RecyclerView grid = view(liked, R.id.rv_paper);
        // getData counts the data rows only. getItemCount would also count any header or load-more
        // row the adapter adds.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        RecyclerView strip = view(liked, R.id.rv_album);
        assertEquals(2, strip.getAdapter().getItemCount());

        tapRow(strip, 0);
        assertTrue(top(activity) instanceof AuthorAlbumFragment);
        assertEquals("101", last("/AndroidUserCenter/UserInfo").params.get("userID")); // 夏日's author
    }

    @Test
    public void allLikedAlbumsOpenAnAlbum() {
        Activity activity = AppHost.launch();
        click(view(page(openAuthor(activity, LINJIAN), 0), R.id.iv_album_more));

        assertTrue(top(activity) instanceof AuthorLikeAlbumFragment);
        assertTrue(AppHost.texts(activity).containsAll(List.of("夏日", "黑白头像")));
        tapRow(view(top(activity), R.id.rv_content), 1);
        assertTrue(top(activity) instanceof AuthorAlbumFragment);
        assertEquals("105", last("/AndroidUserCenter/UserInfo").params.get("userID")); // 黑白头像's author
    }

    @Test
    public void worksTabListsTheAuthorsAlbumsAndOpensAPicture() {
        Activity activity = AppHost.launch();
        Fragment profile = openAuthor(activity, QINGMU);
        click(view(profile, R.id.ll_menu_sec));

        assertEquals("101", last("/AndroidOriginal/AuthorList").params.get("userID"));
        assertTrue(AppHost.texts(activity).containsAll(List.of("星海", "夏日")));
        RecyclerView works = view(page(profile, 1), R.id.rv_paper);
        // Each works row holds its own RecyclerView of pictures. The inner list of the first album
        // row is laid out and its first picture tapped.
        tapRow(row(works, 0).findViewById(R.id.rv_paper), 0);
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof PaperDetailFragment);
    }

    @Test
    public void artistPicturesByNewestAndHottest() {
        Activity activity = AppHost.launch();
        click(activity.findViewById(R.id.tv_recently));
        Fragment recently = top(activity);
        click(view(recently, R.id.ll_menu_sec));

        StandInServer.Received newest = last("/AndroidOriginal/ArtistPics");
        // Collects rankType from every ArtistPics request. Both 0 (newest) and 1 (hottest) must
        // appear, whatever their order.
        List<String> rankTypes = requests("/AndroidOriginal/ArtistPics").stream().map(r -> r.params.get("rankType")).collect(Collectors.toList());
        assertTrue(rankTypes.toString(), rankTypes.containsAll(List.of("0", "1")));
        assertEquals("0", newest.params.get("authorID"));
        RecyclerView grid = view(page(recently, 1), R.id.rv_paper);
        assertEquals(16, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        click(row(grid, 0).findViewById(R.id.iv_bg));
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof PaperDetailFragment);
    }

    @Test
    public void anAlbumsAuthorTabShowsThatAuthorsPictures() {
        Activity activity = AppHost.launch();
        tapRow(view(page(openAuthor(activity, LINJIAN), 0), R.id.rv_album), 0); // 夏日, by 青木
        // The album screen hosts its tabs as ViewPager2 pages, and its first page holds the
        // ll_menu tab buttons tapped next.
        Fragment album = page(top(activity), 0);
        // ll_menu_thi selects the third tab, page 2, which asks ArtistPics with rankType 1 for the
        // album's author.
        click(view(album, R.id.ll_menu_thi));

        StandInServer.Received request = last("/AndroidOriginal/ArtistPics");
        assertEquals("101", request.params.get("authorID"));
        assertEquals("1", request.params.get("rankType"));
        RecyclerView grid = view(page(album, 2), R.id.rv_paper);
        assertEquals(5, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }

    @Test
    public void moreAuthorsListsExcellentAndParticipatingAuthors() {
        Activity activity = AppHost.launch();
        click(activity.findViewById(R.id.tv_recommond_more));
        Fragment more = top(activity);

        assertTrue(more instanceof MoreAuthorFragment);
        // The excellent authors are asked 15 to a page, the full author list 30 to a page.
        assertEquals("15", last("/AndroidOriginal/MoreExcellentAuthorList").params.get("pageSize"));
        assertEquals("30", last("/AndroidOriginal/MoreAuthorList").params.get("pageSize"));
        RecyclerView excellent = view(more, R.id.rv_authoritem);
        assertEquals(3, excellent.getAdapter().getItemCount());
        RecyclerView all = view(more, R.id.rv_author);
        assertEquals(5, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
        row(all, 5); // under the excellent authors' header
        assertTrue(AppHost.texts(activity).containsAll(List.of("小满", "动效设计")));

        tapRow(excellent, 2);
        assertEquals("墨白", text(top(activity), R.id.tv_nickname));
    }

    @Test
    public void serverErrorsShowTheErrorViewOrARetryFooterUpToTheLastPage() {
        // The server now returns at most two items per page, and its next MoreAuthorList request
        // fails. So the excellent list shows 2 of its 3 authors with a "Load more" button, while
        // the full list shows its error view.
        AppHost.server().limitPageSize(2);
        AppHost.server().failNext("/AndroidOriginal/MoreAuthorList", "维护中");
        try {
            Activity activity = AppHost.launch();
            click(activity.findViewById(R.id.tv_recommond_more));
            Fragment more = top(activity);
            RecyclerView excellent = view(more, R.id.rv_authoritem);
            assertEquals(2, excellent.getAdapter().getItemCount());
            List<String> texts = AppHost.texts(activity);
            assertTrue(texts.toString(), texts.contains("Load failed") && texts.contains("Load more"));

            AppHost.server().failNext("/AndroidOriginal/MoreExcellentAuthorList", "维护中");
            // This load-more request fails as well, so the footer offers a retry. The retry asks
            // pageIndex 1 again, gets the third excellent author, and with no further page the
            // footer says "No more".
            click(view(more, R.id.iv_loadmore));
            assertTrue(AppHost.texts(activity).contains("Load failed, tap to retry"));
            click(view(more, R.id.ll_footview).findViewById(R.id.ll_error));
            assertEquals("1", last("/AndroidOriginal/MoreExcellentAuthorList").params.get("pageIndex"));
            assertEquals(3, excellent.getAdapter().getItemCount());
            assertTrue(AppHost.texts(activity).contains("No more"));
        } finally {
            // The server is reached statically through AppHost, so the cap is lifted in finally,
            // with 0, even when an assertion fails, and later tests still get full pages.
            AppHost.server().limitPageSize(0);
        }
    }

    @Test
    public void recommendedAuthorsAlbumsOpenTheirAuthor() {
        Activity activity = AppHost.launch();
        click(activity.findViewById(R.id.tv_recently));
        Fragment recommended = page(top(activity), 0);

        // The recently screen's first tab lists the authors' albums by asking AuthorList with
        // userID 0.
        assertEquals("0", last("/AndroidOriginal/AuthorList").params.get("userID"));
        RecyclerView albums = view(recommended, R.id.rv_album);
        View newest = row(albums, 0);
        assertTrue(AppHost.texts(activity).containsAll(List.of("青木", "插画师", "星海")));
        // ll_user is the author strip of an album row, and a tap on it opens that album's author,
        // 101 for the newest album.
        click(newest.findViewById(R.id.ll_user));
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof AuthorInfoFragment);
        assertEquals("101", last("/AndroidUserCenter/UserInfo").params.get("userID"));
    }
}
