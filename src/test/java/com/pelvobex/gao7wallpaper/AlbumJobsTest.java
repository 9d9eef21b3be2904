/*
 * Drives the album screen through the whole app under Robolectric, the way a user would: each test
 * launches through AppHost, taps real views, and then checks two things, the requests the server
 * received and what the screen shows. mark() records how many requests the server had received so
 * far, and paths() and only() look only at the requests after that mark, so a mark must be taken
 * before the action it is meant to isolate. shown() finds the deepest visible fragment of a type,
 * and row() and hasText() find views by exact text. Every tap or drag is followed by
 * AppHost.settle(), so that network answers and looper messages are handled before anything is
 * asserted.
 */
package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.activity.MainActivity;
import com.pelvobex.gao7wallpaper.dialog.EditInputDialog;
import com.pelvobex.gao7wallpaper.fragment.AlbumCommontFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumDetailContentFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumLikeUserFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumPaperFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumPrizeUserFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorAlbumFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorPictureFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorWorksFragment;
import com.pelvobex.gao7wallpaper.fragment.LoginFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperDetailFragment;
import com.pelvobex.gao7wallpaper.push.JPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import standin.server.StandInServer;

/** The album screen, opened from the home screen (or a push) and used as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AlbumJobsTest {

    /** The carousel opens an album by id: it is fetched, then its author; the header and counters show them. */
    @Test
    public void carouselOpensAlbumWithItsAuthor() {
        Activity a = AppHost.launch();
        // Taken after launch, so the home screen's own requests fall before the mark and only()
        // counts just the requests that opening the album causes.
        int mark = mark();
        openFromCarousel(a, "夏日");
        // The carousel hands over only an id, so the album must be fetched by that id; exactly one
        // SpecialDetail request and one UserInfo request must follow, or only() fails.
        assertEquals("202", only(mark, "/AndroidOriginal/SpecialDetail").params.get("albumID"));
        assertEquals("101", only(mark, "/AndroidUserCenter/UserInfo").params.get("userID"));
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("青木", "插画师", "夏日", "20")));
        assertTrue(shown(a, AlbumPaperFragment.class) != null);
    }

    /** The content tabs list the author's albums and pictures; an album there opens from its item, a picture opens the viewer. */
    @Test
    public void contentTabsShowAuthorsAlbumsAndPictures() {
        Activity a = AppHost.launch();
        openFromCarousel(a, "夏日");
        View tabs = shown(a, AlbumDetailContentFragment.class).getView();
        int mark = mark();
        // This tab is the pictures tab: the test expects it to cause exactly one ArtistPics
        // request for the album's author.
        tabs.findViewById(R.id.ll_menu_thi).performClick();
        AppHost.settle();
        assertEquals("101", only(mark, "/AndroidOriginal/ArtistPics").params.get("authorID"));
        RecyclerView pictures = shown(a, AuthorPictureFragment.class).getView().findViewById(R.id.rv_paper);
        assertTrue(pictures.getChildCount() > 0);

        tabs.findViewById(R.id.ll_menu_sec).performClick();
        AppHost.settle();
        RecyclerView albums = shown(a, AuthorWorksFragment.class).getView().findViewById(R.id.rv_paper);
        View row = row(albums, "星海");
        assertNotNull(AppHost.texts(a).toString(), row);
        // The works rows must not show the literal texts "Nickname" or "Profession" anywhere
        // inside them.
        assertFalse(hasText(albums, "Nickname") || hasText(albums, "Profession"));
        mark = mark();
        row.findViewById(R.id.iv_more).performClick();
        AppHost.settle();
        // opened from the item it already has: only its author is asked for
        assertEquals(List.of("/AndroidUserCenter/UserInfo"), paths(mark));
        assertTrue(AppHost.texts(a).containsAll(List.of("星海", "30")));

        RecyclerView papers = shown(a, AlbumPaperFragment.class).getView().findViewById(R.id.rv_paper);
        // Taps the image of the item at adapter position 1, which must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        papers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_bg).performClick();
        AppHost.settle();
        assertNotNull(shown(a, PaperDetailFragment.class));
    }

    /** A signed-in user (who already likes another album) likes an album from the "new albums" row, then takes the like back. */
    @Test
    public void likeAnAlbumAndTakeItBack() {
        // The account already likes album 201 before launch, so the test also shows that this
        // earlier like does not mark the album opened from position 0 as liked.
        AppHost.server().likeAlbum(AppHost.signIn(), 201);
        Activity a = AppHost.launch();
        openFromNewAlbums(a, 0);
        AuthorAlbumFragment album = shown(a, AuthorAlbumFragment.class);
        TextView count = album.getView().findViewById(R.id.tv_Like_num);
        View like = album.getView().findViewById(R.id.iv_like);
        // The count is read from the screen rather than assumed, so the test holds whatever the
        // server data starts at.
        int before = Integer.parseInt(count.getText().toString());
        int mark = mark();
        like.performClick();
        AppHost.settle();
        StandInServer.Received sent = only(mark, "/AndroidBase/UserLikeReport");
        // Joining the three params lets one assertion check all of them: objectID 206, type 2 and
        // operate 0 for a like; the second tap expects operate 1.
        assertEquals("206 2 0", sent.params.get("objectID") + " " + sent.params.get("type") + " " + sent.params.get("operate"));
        assertTrue(like.isSelected() && ShadowToast.showedToast("喜欢成功"));
        assertEquals(String.valueOf(before + 1), count.getText().toString());

        mark = mark();
        like.performClick();
        AppHost.settle();
        assertEquals("1", only(mark, "/AndroidBase/UserLikeReport").params.get("operate"));
        assertFalse(like.isSelected());
        assertEquals(String.valueOf(before), count.getText().toString());
        // Going back and reopening the album checks that the unlike stayed after a fresh load, not
        // just in the view that was tapped.
        a.onBackPressed();
        AppHost.settle();
        openFromNewAlbums(a, 0);
        assertFalse(shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.iv_like).isSelected());
    }

    /** Pulling up past the wallpapers (and the content tabs' scrolling) shows the comments, hot ones on top; a comment is published; pulling down goes back. */
    @Test
    public void commentsShowAndOneIsPublished() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        openFromCarousel(a, "湖光");
        View content = shown(a, AlbumPaperFragment.class).getView().findViewById(R.id.refresh);
        int mark = mark();
        // The first upward drag may be taken by the content tabs' own scrolling, so up to three
        // 600 px drags are tried, and the loop stops as soon as the comments fragment is visible.
        for (int i = 0; i < 3 && shown(a, AlbumCommontFragment.class) == null; i++) {
            drag(content, -600);
        }
        // Even after several drags, the comment list must have been asked for exactly once.
        assertEquals("201", only(mark, "/AndroidOriginal/DeskCommentList").params.get("albumID"));
        RecyclerView list = shown(a, AlbumCommontFragment.class).getView().findViewById(R.id.rv_album_user);
        assertNotNull(row(list.findViewById(R.id.rv_comment), "湖面好安静。"));
        assertTrue(AppHost.texts(a).containsAll(List.of("湖面好安静。", "想去这里。", "最新评论")));

        TextView counter = shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.tv_comment);
        int before = Integer.parseInt(counter.getText().toString());
        // hot is the size of the nested hot-comment list; it must not grow after publishing, which
        // shows the new comment goes to the main list only.
        int hot = ((RecyclerView) list.findViewById(R.id.rv_comment)).getAdapter().getItemCount();
        mark = mark();
        send(a, "湖边的风很舒服");
        StandInServer.Received sent = only(mark, "/AndroidOriginal/AddComment");
        // commentType 0 is a comment on the album itself, with objectID as the album id; a reply
        // further down sends 1 together with a commentID.
        assertEquals("201 0 湖边的风很舒服", sent.params.get("objectID") + " " + sent.params.get("commentType") + " " + sent.params.get("content"));
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertTrue(AppHost.texts(a).contains("湖边的风很舒服"));
        assertEquals(String.valueOf(before + 1), counter.getText().toString());
        assertEquals(hot, ((RecyclerView) list.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        // A freshly published comment shows an empty like counter, not a number.
        assertEquals("", ((TextView) row(list, "湖边的风很舒服").findViewById(R.id.tv_number)).getText().toString());

        // A positive dy drags downward, which must close the comments and bring back the
        // wallpapers.
        drag(shown(a, AlbumCommontFragment.class).getView().findViewById(R.id.refresh), 600);
        assertNull(shown(a, AlbumCommontFragment.class));
        assertNotNull(shown(a, AlbumPaperFragment.class));
    }

    /** A comment is liked (one praise sent), unliked (nothing sent), copied, and replied to. */
    @Test
    public void likeCopyAndReplyToAComment() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        openFromCarousel(a, "夏日");
        toComments(a);
        RecyclerView list = shown(a, AlbumCommontFragment.class).getView().findViewById(R.id.rv_album_user);
        View row = row(list, "西瓜那张最喜欢。");
        TextView number = row.findViewById(R.id.tv_number);
        int before = Integer.parseInt(number.getText().toString());
        int mark = mark();
        row.findViewById(R.id.ll_like).performClick();
        AppHost.settle();
        StandInServer.Received praise = only(mark, "/AndroidOriginal/PraiseComment");
        assertEquals("4 202", praise.params.get("commentID") + " " + praise.params.get("objectID"));
        assertEquals(String.valueOf(before + 1), number.getText().toString());
        mark = mark();
        row.findViewById(R.id.ll_like).performClick();
        AppHost.settle();
        // Unliking a comment sends no request at all, yet the counter on screen still drops back
        // by one.
        assertEquals(List.of(), paths(mark));
        assertEquals(String.valueOf(before), number.getText().toString());

        // A tap on the comment text opens a popup menu; popupItem taps an item in the most recent
        // popup window.
        row.findViewById(R.id.tv_content).performClick();
        popupItem(R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("西瓜那张最喜欢。", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("已复制到粘贴板"));

        row.findViewById(R.id.tv_content).performClick();
        mark = mark();
        popupItem(R.id.tv_repack);
        typeAndSend("同意");
        StandInServer.Received reply = only(mark, "/AndroidOriginal/AddComment");
        // A reply sends commentType 1 with the id of the comment it answers, here 4.
        assertEquals("1 4 同意", reply.params.get("commentType") + " " + reply.params.get("commentID") + " " + reply.params.get("content"));
        // After the reply, the comment list is loaded again from page 0.
        assertEquals("0", only(mark, "/AndroidOriginal/DeskCommentList").params.get("pageIndex"));
    }

    /** The users who liked an album, page by page, to the last page. */
    @Test
    public void likersListLoadsEveryPage() {
        // 34 new accounts like album 205, with phone numbers running from 13700001000 to
        // 13700001033, so the likers list needs more than one page.
        for (int i = 0; i < 34; i++) AppHost.server().likeAlbum(AppHost.server().addAccount("1370000" + (1000 + i), "secret1"), 205);
        Activity a = AppHost.launch();
        openFromNewAlbums(a, 1);
        toComments(a);
        int mark = mark();
        shown(a, AlbumDetailFragment.class).getView().findViewById(R.id.ll_menu_sec).performClick();
        AppHost.settle();
        assertEquals("205", only(mark, "/AndroidOriginal/SpecialLikeUser").params.get("albumID"));
        // The first and last expected rows are passed in; allPages checks that the last one
        // appears after paging.
        allPages(a, shown(a, AlbumLikeUserFragment.class), "/AndroidOriginal/SpecialLikeUser", "林间", "用户1033");
    }

    /** The users who tipped an album, page by page, to the last page. */
    @Test
    public void tippersListLoadsEveryPage() {
        // 32 accounts tip album 205, which is enough to need a second page of tippers.
        for (int i = 0; i < 32; i++) AppHost.server().tipAlbum(AppHost.server().addAccount("1360000" + (2000 + i), "secret1"), 205);
        Activity a = AppHost.launch();
        openFromNewAlbums(a, 1);
        toComments(a);
        int mark = mark();
        shown(a, AlbumDetailFragment.class).getView().findViewById(R.id.ll_menu_thi).performClick();
        AppHost.settle();
        assertEquals("205", only(mark, "/AndroidOriginal/PrizeUser").params.get("albumID"));
        allPages(a, shown(a, AlbumPrizeUserFragment.class), "/AndroidOriginal/PrizeUser", "用户2000", "用户2031");
    }

    /** An album nobody commented on, liked or tipped says so on each of the three tabs. */
    @Test
    public void albumWithoutCommentsLikesOrTipsShowsNothingHere() {
        Activity a = AppHost.launch();
        openFromNewAlbums(a, 2);
        toComments(a);
        View tabs = shown(a, AlbumDetailFragment.class).getView();
        // The same empty-state text must appear on each of the three tabs: comments, likers and
        // tippers.
        assertTrue(hasText(shown(a, AlbumCommontFragment.class).getView(), "Nothing here yet"));
        tabs.findViewById(R.id.ll_menu_sec).performClick();
        AppHost.settle();
        assertTrue(hasText(shown(a, AlbumLikeUserFragment.class).getView(), "Nothing here yet"));
        tabs.findViewById(R.id.ll_menu_thi).performClick();
        AppHost.settle();
        assertTrue(hasText(shown(a, AlbumPrizeUserFragment.class).getView(), "Nothing here yet"));
    }

    /** Signed out, liking or commenting opens the login screen and sends nothing. */
    @Test
    public void signedOutLikeAndCommentAskForLogin() {
        Activity a = AppHost.launch();
        openFromCarousel(a, "夏日");
        int mark = mark();
        shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.iv_like).performClick();
        AppHost.settle();
        assertNotNull(shown(a, LoginFragment.class));
        a.onBackPressed();
        AppHost.settle();
        shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.tv_inputconent).performClick();
        AppHost.settle();
        assertNotNull(shown(a, LoginFragment.class));
        // Besides the login screen opening, no comment input sheet may have been shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof EditInputDialog));
        // Filtering by substring catches any like or comment request sent since the mark, whatever
        // its full path.
        assertTrue(paths(mark).stream().noneMatch(p -> p.contains("UserLikeReport") || p.contains("AddComment")));
    }

    /** An empty comment stays on the phone; a blank one is refused by the server, and the count stays. */
    @Test
    public void emptyCommentIsNotSentAndBlankOneIsRefused() {
        AppHost.signIn();
        Activity a = AppHost.launch();
        openFromCarousel(a, "湖光");
        TextView counter = shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.tv_comment);
        String before = counter.getText().toString();
        int mark = mark();
        // The empty text is stopped on the phone with a toast, so paths(mark) stays empty.
        send(a, "");
        assertTrue(ShadowToast.showedToast("输入不能为空~"));
        assertEquals(List.of(), paths(mark));
        // Three spaces pass the phone's check and are sent unchanged; the server refuses them, and
        // both toasts, including the server's message, must appear.
        send(a, "   ");
        assertEquals("   ", only(mark, "/AndroidOriginal/AddComment").params.get("content"));
        assertTrue(ShadowToast.showedToast("发布失败") && ShadowToast.showedToast("缺少参数 content"));
        // The counter is compared as text, because a refused comment must leave it untouched.
        assertEquals(before, counter.getText().toString());
    }

    /** A push opens an album by id on its own screen, whose back leads to the main screen; an unknown album shows the server's error. */
    @Test
    public void pushOpensAlbumByIdAndUnknownAlbumShowsError() {
        AppHost.launch();
        int mark = mark();
        // push() delivers a notification through the app's receiver and returns the activity the
        // app starts from it.
        Activity router = push("201");
        assertEquals("201", only(mark, "/AndroidOriginal/SpecialDetail").params.get("albumID"));
        assertTrue(AppHost.texts(router).containsAll(List.of("林间", "湖光")));
        router.findViewById(R.id.iv_toolbar_back).performClick();
        AppHost.settle();
        // Back on the pushed screen starts MainActivity and finishes the screen itself.
        assertEquals(MainActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        assertTrue(router.isFinishing());

        push("999");
        // The toast carries the server's error text for the unknown id.
        assertTrue(ShadowToast.showedToast("专辑不存在: 999"));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity push(String albumID) {
        NotificationMessage message = new NotificationMessage();
        // The album id is placed into the JSON unescaped, so it must not contain quotes; type 2
        // selects the album route.
        message.notificationExtras = "{\"type\":\"2\",\"param\":\"" + albumID + "\"}";
        JPushInterface.standInDeliverNotificationOpened(RuntimeEnvironment.getApplication(), new JPushReceiver(), message);
        // The receiver starts the activity from the application context, so the intent is taken
        // from the application's shadow, not from an activity's.
        return AppHost.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Scrolls the list to its end until no page is left: every page was asked for once, in order, and shows. */
    private static void allPages(Activity a, Fragment page, String path, String first, String last) {
        // The rows are searched among laid-out children only, so the first expected row must be
        // visible before any scrolling.
        RecyclerView list = page.getView().findViewById(R.id.rv_album_user);
        assertNotNull(row(list, first));
        // Each scroll to the last item lets the list ask for the next page; four rounds are more
        // than two pages need, and further scrolling must ask for nothing more.
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.settle();
        }
        // Requests to this path from the whole run are collected, not just those since a mark, so
        // the last two must be page 0 and then page 1. A request for page 2 would make the tail
        // "1", "2" and fail the check.
        List<String> pages = AppHost.server().received().stream().filter(r -> r.path.equals(path))
                .map(r -> r.params.get("pageIndex")).collect(Collectors.toList());
        assertEquals(List.of("0", "1"), pages.subList(pages.size() - 2, pages.size()));
        assertNotNull(AppHost.texts(a).toString(), row(list, last));
        // The list's end footer shows once no page is left.
        assertTrue(AppHost.texts(a).contains("No more"));
    }

    private static void openFromCarousel(Activity a, String title) {
        // views() gathers every carousel page view, not only the one in view, and matches a page
        // by the exact text of its title.
        for (View page : views(a.findViewById(R.id.v_banner), R.id.rl_album)) {
            if (((TextView) page.findViewById(R.id.tv_album)).getText().toString().equals(title)) {
                page.performClick();
                AppHost.settle();
                return;
            }
        }
        throw new AssertionError("no carousel page " + title);
    }

    private static void openFromNewAlbums(Activity a, int position) {
        RecyclerView row = a.findViewById(R.id.rv_home_new);
        // The item at this position must be laid out, or findViewHolderForAdapterPosition returns
        // null.
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /** A tap on the comment bar turns the album screen to its comments. */
    private static void toComments(Activity a) {
        shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.rl_comment).performClick();
        AppHost.settle();
    }

    /** Taps "Write a comment" and sends the text from the input sheet. */
    private static void send(Activity a, String text) {
        shown(a, AuthorAlbumFragment.class).getView().findViewById(R.id.tv_inputconent).performClick();
        typeAndSend(text);
    }

    private static void typeAndSend(String text) {
        // The input sheet is expected to be the latest dialog shown by the preceding tap.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        AppHost.settle();
    }

    private static void popupItem(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        AppHost.settle();
    }

    private static void drag(View v, float dy) {
        // Event times start from the current uptime, and the finger goes down at the view's
        // centre.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each covering a tenth of dy; for dy = -600 the finger is at
            // y - 60, then y - 120, and so on up to y - 600.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // Lifted 120 ms after the down event, at the full offset.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.settle();
    }

    /** The top shown fragment of this type on the activity's stack, or null. */
    private static <T extends Fragment> T shown(Activity a, Class<T> type) {
        return shown(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        T found = null;
        // The search is depth first and skips invisible fragments along with their children; a
        // later visible match replaces an earlier one, and a match in a child manager replaces its
        // parent, so the deepest and last match wins.
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (type.isInstance(f)) found = type.cast(f);
            T inner = shown(f.getChildFragmentManager(), type);
            if (inner != null) found = inner;
        }
        return found;
    }

    /** The list row showing this text, or null. */
    private static View row(ViewGroup list, String text) {
        // Only direct children are searched, so rows scrolled out of view and recycled are not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        // An exact match without trimming, unlike AppHost.texts, which trims each text.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static List<View> views(View root, int id) {
        List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    private static int mark() {
        // The mark is an index into the server's received list, which only grows, so subList(mark,
        // size) covers exactly the later requests.
        return AppHost.server().received().size();
    }

    /** Paths of the API requests since the mark (files left out). */
    private static List<String> paths(int mark) {
        List<StandInServer.Received> all = AppHost.server().received();
        // Requests under /files/ (image downloads) are dropped, so the expected path lists name
        // API calls only.
        return all.subList(mark, all.size()).stream().map(r -> r.path).filter(p -> !p.startsWith("/files/")).collect(Collectors.toList());
    }

    /** The one request to this path since the mark. */
    private static StandInServer.Received only(int mark, String path) {
        List<StandInServer.Received> all = AppHost.server().received();
        List<StandInServer.Received> hits = all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
        // The failure message lists every path since the mark, which shows what was sent in place
        // of the one request expected.
        assertEquals(paths(mark).toString(), 1, hits.size());
        return hits.get(0);
    }
}
