package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.gao7wallpaper.fragment.JoinUsFragment;
import com.pelvobex.gao7wallpaper.fragment.MainFragment;
import com.pelvobex.gao7wallpaper.fragment.ShareFragment;
import com.pelvobex.gao7wallpaper.fragment.WebviewFragment;
import com.pelvobex.gao7wallpaper.view.PaperWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** Settings, feedback, the in-app web page, sharing, joining as an author and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** Launches the app, opens the user tab (signed in), its drawer menu, and taps the menu's row. */
    static Activity fromDrawer(int row) {
        Activity a = AppHost.launch();
        // The menu button exists only once the user tab is shown, so these taps must run in this
        // order.
        click(a.findViewById(R.id.rl_user));
        click(a.findViewById(R.id.iv_user_menu));
        click(a.findViewById(row));
        return a;
    }

    static void click(View view) {
        // Settling after each click runs the work the click posted, such as fragment transactions
        // and dialogs, before the test looks for the next view.
        view.performClick();
        AppHost.settle();
    }

    /** The shown fragment on top of the activity's stack. */
    static Fragment top(Activity a) {
        // The last visible fragment in the manager's list wins. For example, with MainFragment
        // hidden under an added WebviewFragment, the result is WebviewFragment. If every fragment
        // is hidden the result is null, and view then fails.
        Fragment top = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) top = f;
        }
        return top;
    }

    static <T extends View> T view(Activity a, int id) {
        // The lookup is scoped to the top fragment's view, so matching ids in hidden fragments
        // underneath are never found.
        return top(a).getView().findViewById(id);
    }

    static void type(Activity a, int id, String text) {
        // The generic return is cast unchecked, so an id that is not an EditText throws
        // ClassCastException here.
        EditText field = view(a, id);
        field.setText(text);
    }

    static WebView web(Activity a) {
        return ((PaperWebview) view(a, R.id.webview)).getWebView();
    }

    static List<StandInServer.Received> requests(String path) {
        // This filters the server's whole log, not just the current test's requests, so get(0) is
        // the earliest matching request recorded.
        return AppHost.server().received().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    static List<StandInServer.Received> requests(String path, String mobile) {
        // A request without a mobile parameter simply fails the equals check and is dropped.
        return requests(path).stream().filter(r -> mobile.equals(r.params.get("mobile"))).collect(Collectors.toList());
    }

    static File file(String name, int size) throws IOException {
        // The file in the cache dir holds size zero bytes. In the cache test, 2048 of them make
        // the cache size non-zero.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * The app has opened the gallery (PictureSelector's activity); it answers as if these files were picked:
     * Robolectric has no media store to pick from.
     */
    static void pick(Activity a, File... files) {
        // Reading the next started activity consumes it, so the gallery launch must be the latest
        // start that has not yet been read. Otherwise the class check below fails.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(a.getPackageManager().resolveActivity(gallery, 0) != null); // declared, as on a device
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            // All three path fields name the same file, so whichever one the app reads finds it.
            m.setAndroidQToPath(f.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        // The app registered this static listener when it opened the selector; calling it stands
        // in for the library delivering a result.
        PictureSelectionConfig.listener.onResult(picked);
        AppHost.settle();
    }

    @Test
    public void settingsShowCacheSizeAndClearIt() throws IOException {
        AppHost.signIn();
        // The file is written before settings open so the shown cache size includes it; the check
        // below expects a size other than 0.00.
        File cached = file("old-image.jpg", 2048);
        Activity a = fromDrawer(R.id.ll_set);
        assertTrue(AppHost.texts(a).containsAll(List.of("Settings", "Clear cache", "Feedback", "Log out")));
        assertFalse(AppHost.texts(a).contains("0.00"));

        click(view(a, R.id.ll_catch));
        assertTrue(AppHost.texts(a).contains("是否清除缓存图片"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(AppHost.texts(a).contains("0.00"));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackOpensTheSupportPage() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_set);
        click(view(a, R.id.ll_opinion));
        assertTrue(top(a) instanceof WebviewFragment);
        assertTrue(AppHost.texts(a).contains("意见反馈"));
        // The trim ignores whitespace around the loaded URL.
        assertEquals("http://support.example/Feedback/AndroidWallpaper", shadowOf(web(a)).getLastLoadedUrl().trim());
    }

    @Test
    public void webPageGoesBackThroughItsHistoryAndHandsAPickedFileToThePage() throws IOException {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_argument);
        WebView page = web(a);
        String first = shadowOf(page).getLastLoadedUrl();
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().get("User-Agent1").contains("uid="));
        // The shadow WebView builds history only from pushEntryToHistory, so the test records both
        // pages itself. With two entries, the first back press steps back a page and the second
        // leaves the fragment.
        shadowOf(page).pushEntryToHistory(first);

        // the page follows a link, then asks for a file
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://site.example/htmlpage/more.html");
        shadowOf(page).pushEntryToHistory("http://site.example/htmlpage/more.html");
        List<Uri[]> chosen = new ArrayList<>();
        // chosen::add serves as the ValueCallback that collects the Uri array the app returns. The
        // chooser params are passed as null.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, chosen::add, null);
        AppHost.settle();
        pick(a, file("photo.png", 100));
        // The file comes back as a content URI under the app's fileProvider authority and its
        // cache path, not as the raw file path.
        assertArrayEquals(new Uri[]{Uri.parse("content://com.pelvobex.gao7wallpaper.fileProvider/cache/photo.png")}, chosen.get(0));

        a.onBackPressed();
        AppHost.settle();
        assertTrue(top(a) instanceof WebviewFragment);
        assertEquals(first, page.getUrl());
        a.onBackPressed();
        AppHost.settle();
        assertTrue(top(a) instanceof MainFragment);
    }

    @Test
    public void shareOpensMyHomepageWithTheShareDialog() {
        int me = AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_share);
        assertTrue(top(a) instanceof ShareFragment);
        // The expected page is the server's base URL plus home/ plus the user id that signIn
        // returned.
        String homepage = AppHost.server().url() + "home/" + me;
        assertEquals(homepage, shadowOf(web(a)).getLastLoadedUrl());
        assertTrue(AppHost.texts(a).containsAll(List.of("个人主页", "分享到", "微信好友", "朋友圈", "更多")));

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> more = new ArrayList<>();
        // The More entry is found by its text inside the share dialog's decor view.
        dialog.findViewsWithText(more, "更多", View.FIND_VIEWS_WITH_TEXT);
        click(more.get(0));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the shared text ends with
        // the homepage URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(homepage));
    }

    /** Opens the original-author form from the drawer and fills it in with a code the server sent. */
    static Activity authorForm(String phone) {
        Activity a = fromDrawer(R.id.ll_join);
        click(view(a, R.id.iv_joinus_author));
        type(a, R.id.et_realname, "王小二");
        type(a, R.id.et_phone, phone);
        click(view(a, R.id.tv_verify));
        // The code is read only after the verify tap, because the server issues it in answer to
        // that request.
        type(a, R.id.et_verify, AppHost.server().lastSmsCode(phone));
        type(a, R.id.et_email, "wang@example.com");
        type(a, R.id.et_introdution, "画猫的人");
        // Tapping the box without settling toggles the agreement box on.
        view(a, R.id.cb_rule).performClick();
        return a;
    }

    @Test
    public void joinAsAnOriginalAuthorSendsTheFormThenTheSampleImages() throws IOException {
        AppHost.signIn();
        Activity a = authorForm("13800005555");
        // The same code is kept so it can be compared with what the form request carried.
        String code = AppHost.server().lastSmsCode("13800005555");
        click(view(a, R.id.iv_more));
        pick(a, file("sample1.png", 300), file("sample2.png", 400));
        assertEquals(2, ((RecyclerView) view(a, R.id.rv_paper)).getAdapter().getItemCount());

        click(view(a, R.id.tv_submit));
        // Submitting waits on network replies, so the test waits until the app has returned to
        // JoinUsFragment.
        assertTrue(AppHost.waitUntil(() -> top(a) instanceof JoinUsFragment));
        assertEquals("提交完成!", ShadowToast.getTextOfLatestToast());
        // Filtering by this test's phone separates its requests from other tests' requests in the
        // shared server log.
        StandInServer.Received form = requests("/AndroidUserCenter/AddContractAuthorInfo", "13800005555").get(0);
        assertEquals("王小二", form.params.get("name"));
        assertEquals(code, form.params.get("code"));
        assertEquals("画猫的人", form.params.get("desc"));
        List<StandInServer.Received> uploads = requests("/AndroidUserCenter/UploadAuditPic", "13800005555");
        assertEquals(2, uploads.size());
        // Two samples give two upload requests; the second carries one file part named file.
        assertEquals(List.of("file"), uploads.get(1).files);
    }

    @Test
    public void ipCertificationOpensItsPage() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_join);
        click(view(a, R.id.iv_joinus_ip));
        assertTrue(AppHost.texts(a).contains("原创IP认证"));
        assertEquals("http://site.example/originalcolumn/IPJoin", shadowOf(web(a)).getLastLoadedUrl());
    }

    @Test
    public void agreementOpensFromTheDrawerAndFromTheJoinForm() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_argument);
        assertTrue(AppHost.texts(a).contains("入驻协议"));
        assertEquals("http://site.example/htmlpage/caexplain.html", shadowOf(web(a)).getLastLoadedUrl());

        // Back returns to the user tab, so the menu button is reachable without going through
        // fromDrawer again.
        a.onBackPressed();
        AppHost.settle();
        click(a.findViewById(R.id.iv_user_menu));
        click(a.findViewById(R.id.ll_join));
        click(view(a, R.id.iv_joinus_author));
        click(view(a, R.id.tv_appointment));
        assertEquals("http://site.example/htmlpage/caexplain.html", shadowOf(web(a)).getLastLoadedUrl());
    }

    /** The join form's rules: a wrong phone, an empty field, and a code the server refuses; nothing is uploaded. */
    @Test
    public void joinFormStopsAtTheFirstMissingFieldAndAtACodeTheServerRefuses() {
        AppHost.signIn();
        Activity a = fromDrawer(R.id.ll_join);
        click(view(a, R.id.iv_joinus_author));
        // The request count is the baseline: a malformed phone must be refused locally without
        // reaching the server.
        int sent = AppHost.server().received().size();
        // Seven digits is too short, so both the verify tap and submit stop here with their own
        // toasts.
        type(a, R.id.et_phone, "1380000");
        click(view(a, R.id.tv_verify));
        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        click(view(a, R.id.tv_submit));
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppHost.server().received().size());

        type(a, R.id.et_phone, "13800006666");
        click(view(a, R.id.tv_verify));
        click(view(a, R.id.tv_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = AppHost.server().lastSmsCode("13800006666");
        // This picks a code that differs from the one the server sent: "111111" if the server's
        // code is "000000", otherwise "000000".
        type(a, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.et_realname, "王小二");
        type(a, R.id.et_email, "wang@example.com");
        click(view(a, R.id.tv_submit));
        // The box is checked locally before the code is sent, so the wrong code reaches the server
        // only after the box is ticked.
        assertEquals("请勾选内容授权", ShadowToast.getTextOfLatestToast());
        view(a, R.id.cb_rule).performClick();
        click(view(a, R.id.tv_submit));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/AndroidUserCenter/UploadAuditPic", "13800006666").isEmpty());
        // The class is compared by simple name; the form screen is still shown because the refused
        // code stopped the flow before any upload.
        assertEquals("OriginalAuthorJoinFragment", top(a).getClass().getSimpleName());
    }
}
