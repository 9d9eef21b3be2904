/*
 * Drives the search tab end to end under Robolectric: each test launches the app, opens the tab or
 * its input screen by clicks and keyboard actions, then checks the visible texts, the fragment on
 * top and the server requests logged since launch. The helpers share the activity and mark fields
 * that openSearchTab sets, so every test must begin with openSearchTab or openSearchInput. History
 * behaviour is checked only through what the input screen shows after leaving and reopening it.
 */
package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvobex.gao7wallpaper.fragment.SearchResultFragment;
import com.pelvobex.gao7wallpaper.fragment.SearchcontentFragment;
import com.pelvobex.gao7wallpaper.fragment.SortDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** The search tab, its input screen with history, hot and related words, and the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Set by openSearchTab; every helper reads it, so calling one first fails with a
     * NullPointerException.
     */
    private Activity activity;
    /**
     * Index into the server's request log; requests() reads only entries from here on.
     */
    private int mark;

    /** Launches the app and opens the bottom menu's Search tab. */
    private void openSearchTab() {
        activity = AppHost.launch();
        // Taken after launch but before the tab opens, so a request sent when the tab opens still
        // counts, as the first test's single categories request shows.
        mark = AppHost.server().received().size();
        click(activity.findViewById(R.id.rl_search));
    }

    /** From the search tab, taps its header's search bar. */
    private void openSearchInput() {
        openSearchTab();
        tapSearchBar();
    }

    private void tapSearchBar() {
        RecyclerView grid = activity.findViewById(R.id.rv_search_content);
        // Position 0 of the grid is its header holding the search bar, so the categories start at
        // position 1.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_searchfragment_open));
    }

    /** Leaves a results screen and the input screen with their own buttons, and opens the input screen again. */
    private void backAndReopenInput() {
        // The back button exists only on a results screen, so it is tapped only when one is on
        // top; cancel then closes the input screen.
        if (top(activity) instanceof SearchResultFragment) click(activity.findViewById(R.id.tv_search_back));
        click(activity.findViewById(R.id.tv_search_cancel));
        tapSearchBar();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void search(String keyword) {
        EditText box = activity.findViewById(R.id.et_search_content);
        box.setText(keyword);
        // Calling onEditorAction with the search action runs the box's editor listener as the
        // keyboard's search key would; setText alone only changes the text, as
        // relatedWordsWhileTyping relies on.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
    }

    private void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** The fragment on top of the activity's stack (for a tab: the tab shown). */
    static Fragment top(Activity activity) {
        // Keeps the last visible fragment of the activity, then prefers its visible child placed
        // in fl_main; with no visible fragment top stays null and the child loop throws.
        Fragment top = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) top = f;
        }
        for (Fragment f : top.getChildFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fl_main) return f;
        }
        return top;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view adds nothing and its children are skipped; only this view and its
        // descendants are checked, not its ancestors.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth first, children in index order, so the list follows layout order, which the
            // exact hot word comparison depends on.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private List<StandInServer.Received> requests(String path) {
        List<StandInServer.Received> all = AppHost.server().received();
        // The sublist skips requests logged before mark, then keeps exact path matches in log
        // order.
        return all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /**
     * Drops the section's own "History" label; when the section is hidden, texts returns an empty
     * list.
     */
    private List<String> history() {
        return texts(activity.findViewById(R.id.ll_search_history)).stream()
                .filter(t -> !t.equals("History")).collect(Collectors.toList());
    }

    /** The Search tab shows the search bar over the server's categories; a category opens its page. */
    @Test
    public void searchTabShowsCategoriesThatOpenTheirPage() {
        openSearchTab();
        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Search wallpapers", "风景", "动漫", "萌宠", "动态", "头像")));
        assertEquals(1, requests("/AndroidSearch/OcCateList").size());

        RecyclerView grid = activity.findViewById(R.id.rv_search_content);
        // With the header at position 0, position 3 is the third category, which opens 萌宠's page.
        click(grid.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(top(activity) instanceof SortDetailFragment);
        assertTrue(AppHost.texts(activity).containsAll(List.of("萌宠", "猫猫狗狗")));
    }

    /** A keyword searched from the input box is kept in the history shown there. */
    @Test
    public void searchedKeywordShowsInHistory() {
        openSearchInput();
        assertTrue(top(activity) instanceof SearchcontentFragment);
        // The history section stays hidden until some keyword has been searched.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_history).getVisibility());
        search("橘猫");
        assertTrue(top(activity) instanceof SearchResultFragment);
        click(activity.findViewById(R.id.tv_search_back));
        assertEquals(List.of("橘猫"), history());
        // Seeing the keyword again after the input screen is closed and reopened shows the history
        // outlives that screen.
        backAndReopenInput();
        assertTrue(top(activity) instanceof SearchcontentFragment);
        assertEquals(List.of("橘猫"), history());
    }

    /** Hot words come from the server; tapping one searches it and keeps it in history. */
    @Test
    public void hotWordSearchesAndIsKeptInHistory() {
        openSearchInput();
        View hot = activity.findViewById(R.id.fl_search_hot);
        // An equality check, so the words must appear in exactly this order.
        assertEquals(List.of("风景", "猫", "夏天", "星空", "头像"), texts(hot));
        assertEquals("0", requests("/AndroidSearch/SearchHotword").get(0).params.get("type"));

        // Each child of the hot word layout wraps its label at index 0; child 3 is the fourth
        // word, 星空.
        click(((ViewGroup) ((ViewGroup) hot).getChildAt(3)).getChildAt(0));
        assertTrue(top(activity) instanceof SearchResultFragment);
        assertEquals("星空", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("星空", requests("/AndroidSearch/GetSearchList").get(0).params.get("keyword"));
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());

        backAndReopenInput();
        assertEquals(List.of("星空"), history());
    }

    /** Typing asks the server for related words, shown under the box; tapping one searches it. */
    @Test
    public void relatedWordsWhileTyping() {
        openSearchInput();
        EditText box = activity.findViewById(R.id.et_search_content);
        box.setText("夏");
        AppHost.settle();
        // Typing alone, without the search key, sends the related word request with the typed
        // text.
        assertEquals("夏", requests("/AndroidSearch/quickrelate").get(0).params.get("keyword"));
        RecyclerView related = activity.findViewById(R.id.rv_search_relative);
        assertEquals(View.VISIBLE, related.getVisibility());
        assertEquals(List.of("夏天"), texts(related));

        click(related.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(top(activity) instanceof SearchResultFragment);
        assertEquals("夏天", requests("/AndroidSearch/GetSearchList").get(0).params.get("keyword"));

        click(activity.findViewById(R.id.tv_search_back));
        // Emptying the box hides the related word list again.
        box.setText("");
        AppHost.settle();
        assertEquals(View.GONE, related.getVisibility());
    }

    /** Results come page by page as the list is scrolled, with the search's own filters, until the last page. */
    @Test
    public void resultsPageUntilTheLastPage() {
        openSearchInput();
        search("的");
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        // Scrolling to the last item asks for the next page; the second scroll reaches the end
        // after the last page, so no third request is sent.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        AppHost.settle();
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        AppHost.settle();

        List<StandInServer.Received> pages = requests("/AndroidSearch/GetSearchList");
        assertEquals(2, pages.size());
        assertEquals("0", pages.get(0).params.get("pageIndex"));
        assertEquals("1", pages.get(1).params.get("pageIndex"));
        assertEquals("的", pages.get(1).params.get("keyword"));
        // isCharge is one of the search's own filters, checked on the first page.
        assertEquals("0", pages.get(0).params.get("isCharge"));
        // Eleven items come from the two pages together, followed by the "No more" footer.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
        assertTrue(texts(results).contains("No more"));
    }

    /** History rules: newest first, a repeated keyword moves to the front, at most 12, cleared only once confirmed. */
    @Test
    public void historyIsNewestFirstCappedAndClearedAfterConfirming() {
        openSearchInput();
        ViewGroup hot = activity.findViewById(R.id.fl_search_hot);
        // Hot words 0, 1 and 2 are 风景, 猫 and 夏天, so history reads newest first as 夏天, 猫, 风景.
        for (int i : new int[] {0, 1, 2}) {
            click(((ViewGroup) hot.getChildAt(i)).getChildAt(0));
            click(activity.findViewById(R.id.tv_search_back));
        }
        backAndReopenInput();
        assertEquals(List.of("夏天", "猫", "风景"), history());
        // 风景 moves to the front, then k1 to k10 push ahead of it, making 13 distinct keywords; the
        // cap of 12 drops the oldest, 猫.
        for (String k : List.of("风景", "k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10")) {
            search(k);
            click(activity.findViewById(R.id.tv_search_back));
        }
        backAndReopenInput();
        assertEquals(List.of("k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2", "k1", "风景", "夏天"), history());

        click(activity.findViewById(R.id.iv_search_clear));
        assertTrue(AppHost.texts(activity).contains("是否删除历史记录"));
        // Cancelling the confirmation leaves all 12 entries.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(12, history().size());

        click(activity.findViewById(R.id.iv_search_clear));
        // Confirming hides the section, and it stays hidden after reopening, so the clear is kept.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_history).getVisibility());
        backAndReopenInput();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_history).getVisibility());
    }

    /** An empty box is refused with a message; a keyword the server refuses (blanks) or that matches nothing shows the empty view. */
    @Test
    public void emptyKeywordIsRefusedAndAServerErrorShowsTheEmptyView() {
        openSearchInput();
        // An empty box is refused with a toast and the input screen stays on top.
        search("");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity) instanceof SearchcontentFragment);

        // Two blanks pass the client check and are sent once; the server refuses them and the
        // empty view shows without a "No more" footer.
        search("  ");
        assertTrue(top(activity) instanceof SearchResultFragment);
        assertEquals(1, requests("/AndroidSearch/GetSearchList").size());
        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), texts.contains("Nothing here yet"));
        assertFalse(texts.contains("No more"));

        click(activity.findViewById(R.id.tv_search_back));
        // A keyword matching nothing also ends in the empty view.
        search("无此壁纸");
        assertTrue(AppHost.texts(activity).contains("Nothing here yet"));
    }
}
