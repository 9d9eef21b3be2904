package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.fragment.ForgetPwdFragment;
import com.pelvobex.gao7wallpaper.fragment.HomeFragment;
import com.pelvobex.gao7wallpaper.fragment.LoginFragment;
import com.pelvobex.gao7wallpaper.fragment.MainFragment;
import com.pelvobex.gao7wallpaper.fragment.RegisterFragment;
import com.pelvobex.gao7wallpaper.fragment.SetUserInfoFragment;
import com.pelvobex.gao7wallpaper.fragment.UserFansFragment;
import com.pelvobex.gao7wallpaper.fragment.UserFragment;
import com.pelvobex.gao7wallpaper.fragment.UserInputBindFragment;
import com.pelvobex.gao7wallpaper.fragment.WebviewFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** Sign-in, account and profile, each from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    // This class runs in its own sandbox with its own stand-in server: leave app.server.url as other classes set it.
    private static String hostUrl;

    @BeforeClass
    public static void keepHost() {
        hostUrl = System.getProperty("app.server.url");
    }

    @AfterClass
    public static void restoreHost() {
        if (hostUrl == null) System.clearProperty("app.server.url");
        else System.setProperty("app.server.url", hostUrl);
    }

    static final String AUTHOR_PHONE = "13800000101"; // author 101 "青木" in data.json
    private Activity a;
    private int before;

    @Before
    public void mark() {
        before = AppHost.server().received().size();
    }

    /** Closes the app's screen, so its fragments leave the (process-wide) event bus before the next test. */
    @After
    public void close() {
        if (a == null) return;
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(a);
        system.callActivityOnStop(a);
        system.callActivityOnDestroy(a);
        AppHost.settle();
    }

    // ------------------------------------------------------------------ jobs

    /** "Me" shows the signed-in author's header, fans and following, the liked and works pages, and the drawer. */
    @Test
    public void userTabShowsHeaderPagesAndDrawer() {
        signIn(AUTHOR_PHONE, "qingmu1");
        me();
        assertTrue(top() instanceof UserFragment);
        await(() -> "青木".equals(text(R.id.tv_nickname)));
        assertEquals("2", text(R.id.tv_fans));
        assertEquals("1", text(R.id.tv_attention));
        assertEquals(2, ((ViewPager2) v(R.id.vp_paper)).getAdapter().getItemCount());
        await(() -> sent("/AndroidUserCenter/UserLikeWallpaperList").stream().anyMatch(p -> "101".equals(p.get("authorID"))));
        tap(R.id.iv_user_menu);
        frame();
        assertTrue(((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        tap(R.id.ll_fans);
        assertTrue(top() instanceof UserFansFragment);
        await(() -> AppHost.texts(a).containsAll(List.of("林间", "小满")));
    }

    /** Phone and password sign-in needs the agreement box; its pages open from the links. */
    @Test
    public void phoneSignInWithAgreement() {
        String phone = "13700000002";
        AppHost.server().addAccount(phone, "secret1");
        me();
        assertTrue(top() instanceof LoginFragment);
        type(R.id.et_account, phone);
        type(R.id.et_password, "secret1");
        tap(R.id.tv_login);
        toast("请勾选用户协议!");
        assertTrue(sent("/udb/userLogin").isEmpty());
        tap(R.id.tv_rule1);
        assertTrue(top() instanceof WebviewFragment);
        assertTrue(AppHost.texts(a).contains("用户协议"));
        a.onBackPressed();
        AppHost.settle();
        ((CheckBox) v(R.id.cb_rule)).setChecked(true);
        tap(R.id.tv_login);
        toast("登录成功");
        assertEquals(phone, sent("/udb/userLogin").get(0).get("username"));
        assertSignedInAs("用户0002");
    }

    /** QQ hands the app a token; the app signs in with it at the account server. */
    @Test
    public void qqSignIn() {
        me();
        Tencent.standInAuthorize("qq-openid-3003", "qq-token", 7776000);
        tap(R.id.iv_qq);
        toast("登录成功");
        Map<String, String> sso = sent("/udb/SSOLogin").get(0);
        assertEquals("2", sso.get("mode"));
        assertEquals("qq-token", sso.get("accesstoken"));
        assertSignedInAs("QQ用户3003");
    }

    /** No WeChat app here; WeChat's answer to WXEntryActivity is exchanged for a token, then the app signs in. */
    @Test
    public void wechatSignIn() {
        me();
        tap(R.id.iv_wechat);
        toast("您的设备未安装微信客户端");
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-4";
        wx.onResp(resp);
        toast("登录成功");
        assertTrue(wx.isFinishing());
        assertEquals("wx-code-4", sent("/sns/oauth2/access_token").get(0).get("code"));
        String openid = sent("/udb/SSOLogin").get(0).get("usercode");
        assertSignedInAs("微信用户" + openid.substring(openid.length() - 4));
    }

    /** Weibo's authorization reaches the app's listener, which signs in at the account server. */
    @Test
    public void weiboSignIn() {
        me();
        WeiboApp.standInAuthorize("wb-5005", "wb-token", 3600);
        tap(R.id.iv_weibo);
        toast("登录成功");
        assertEquals("1", sent("/udb/SSOLogin").get(0).get("mode"));
        assertSignedInAs("微博用户5005");
    }

    /** Register with phone, SMS code and password; the SMS step tells the screen; the new account signs in. */
    @Test
    public void registerWithSmsCode() {
        String phone = "13700000006";
        me();
        tap(R.id.tv_register);
        assertTrue(top() instanceof RegisterFragment);
        type(R.id.et_account, phone);
        tap(R.id.tv_verify);
        toast("验证码已发送");
        type(R.id.et_verify, AppHost.server().lastSmsCode(phone));
        type(R.id.et_password, "pass123");
        tap(R.id.tv_register);
        toast("注册成功!");
        assertTrue(top() instanceof LoginFragment);
        logIn(phone, "pass123");
        toast("登录成功");
    }

    /** A forgotten password is reset with an SMS code; the new one signs in. */
    @Test
    public void resetForgottenPassword() {
        String phone = "13700000007";
        AppHost.server().addAccount(phone, "old-pass");
        me();
        tap(R.id.tv_forget);
        assertTrue(top() instanceof ForgetPwdFragment);
        type(R.id.et_account, phone);
        tap(R.id.tv_verify);
        toast("验证码已发送");
        type(R.id.et_verify, AppHost.server().lastSmsCode(phone));
        type(R.id.et_password, "new-pass");
        tap(R.id.tv_register);
        toast("修改密码成功");
        logIn(phone, "new-pass");
        toast("登录成功");
    }

    /** The picked, cropped image is uploaded as the new avatar. */
    @Test
    public void changeAvatar() throws Exception {
        profile();
        tap(R.id.iv_avatar);
        tapInDialog(R.id.tv_fir);
        assertTrue(a.getPackageManager().resolveActivity(shadowOf(a).getNextStartedActivity(), 0) != null);
        LocalMedia picked = image("avatar.png");
        picked.setCutPath(picked.getPath());
        pick(picked);
        await(() -> UserHelper.getInstance().getUdbUserInfo().getPhotoUrl().matches(".*/files/up\\d+\\.png"));
        assertEquals(List.of("PhotoUrl"), received("/udb/ChangePhotoUrl").get(0).files);
    }

    /** Sex, birthday, city, profession and cover are each sent as they are chosen. */
    @Test
    public void editProfileFields() throws Exception {
        profile();
        tap(R.id.ll_sex);
        tapInDialog(R.id.tv_sec);
        tap(R.id.ll_birthday);
        tapInDialog(R.id.tv_sure);
        tap(R.id.ll_city);
        ListView places = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        places.performItemClick(null, 0, 0);
        places.performItemClick(null, 0, 0);
        AppHost.settle();
        tap(R.id.ll_profession);
        tapInDialog(R.id.tv_sure);
        tap(R.id.ll_info_bg);
        LocalMedia cover = image("cover.png");
        cover.setAndroidQToPath(cover.getPath());
        pick(cover);
        await(() -> received("/AndroidUserCenter/CompleteUserInfo").size() == 5);
        List<StandInServer.Received> saves = received("/AndroidUserCenter/CompleteUserInfo");
        assertEquals("2", saves.get(0).params.get("sex"));
        assertTrue(saves.get(1).params.get("birthday").matches("\\d{4}-07-01"));
        assertEquals(((MsgItem) v(R.id.ll_city)).getContent(), saves.get(2).params.get("city"));
        assertEquals("自由职业", saves.get(3).params.get("profession"));
        assertEquals(List.of("image"), saves.get(4).files);
        assertEquals("女", ((MsgItem) v(R.id.ll_sex)).getContent());
    }

    /** A new nickname is saved at the account server and shown on the profile and the user tab. */
    @Test
    public void changeNickname() {
        profile();
        tap(R.id.ll_nickname);
        type(R.id.et_content, "新名字");
        tap(R.id.tv_save);
        toast("修改成功!");
        assertEquals("新名字", sent("/udb/ChangeNickName").get(0).get("NickName"));
        assertEquals("新名字", ((MsgItem) v(R.id.ll_nickname)).getContent());
        a.onBackPressed();
        await(() -> "新名字".equals(text(R.id.tv_nickname)));
    }

    /** Signature and introduction are edited on their own page and sent from the profile. */
    @Test
    public void signatureAndIntroduction() {
        profile();
        tap(R.id.ll_sign);
        type(R.id.et_content, "慢慢来");
        tap(R.id.tv_save);
        tap(R.id.ll_introduction);
        type(R.id.et_content, "喜欢拍云");
        tap(R.id.tv_save);
        await(() -> received("/AndroidUserCenter/CompleteUserInfo").size() == 2);
        List<StandInServer.Received> saves = received("/AndroidUserCenter/CompleteUserInfo");
        assertEquals("慢慢来", saves.get(0).params.get("motto"));
        assertEquals("喜欢拍云", saves.get(1).params.get("desc"));
        assertEquals("喜欢拍云", ((MsgItem) v(R.id.ll_introduction)).getContent());
    }

    /** An account without a phone binds one from settings, with the SMS code sent on arrival. */
    @Test
    public void bindPhoneFromAccountSafety() {
        String phone = "13700000012";
        Tencent.standInAuthorize("qq-openid-1212", "qq-token", 7776000);
        me();
        tap(R.id.iv_qq);
        toast("登录成功");
        menu(R.id.ll_set);
        tap(R.id.ll_safe);
        assertEquals("未绑定", ((MsgItem) v(R.id.ll_phone)).getContent());
        tap(R.id.ll_phone);
        type(R.id.et_phone, phone);
        tap(R.id.tv_next);
        toast("验证码已发送");
        assertTrue(top() instanceof UserInputBindFragment);
        type(R.id.et_verify, AppHost.server().lastSmsCode(phone));
        type(R.id.et_password, "bind123");
        tap(R.id.tv_register);
        toast("绑定成功!");
        assertEquals(phone, sent("/udb/ChangeMobile").get(0).get("Mobile"));
        assertEquals("1370****012", ((MsgItem) v(R.id.ll_phone)).getContent());
    }

    /** Signing out clears the cached follows and likes and goes back to the home tab; "Me" asks to sign in. */
    @Test
    public void signOutClearsCachedUserData() {
        signIn(AUTHOR_PHONE, "qingmu1");
        me();
        assertTrue(AppHost.waitUntil(() -> LocalCacheUtils.getInstance().isContainAuthor(102)));
        menu(R.id.ll_set);
        tap(R.id.ll_logout);
        tapInDialog(R.id.tv_sure);
        assertFalse(UserHelper.getInstance().userIsLogin());
        assertFalse(LocalCacheUtils.getInstance().isContainAuthor(102));
        assertTrue(top() instanceof HomeFragment);
        a.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
        assertTrue(top() instanceof LoginFragment);
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Sign-in checks account, password and box in turn before sending; a wrong password shows the server's word. */
    @Test
    public void signInRejectsEmptyFieldsAndWrongPassword() {
        me();
        tap(R.id.tv_login);
        toast("请输入账号!");
        type(R.id.et_account, AUTHOR_PHONE);
        tap(R.id.tv_login);
        toast("请输入密码!");
        assertTrue(sent("/udb/userLogin").isEmpty());
        logIn(AUTHOR_PHONE, "wrong1");
        toast("密码错误");
        assertFalse(UserHelper.getInstance().userIsLogin());
    }

    /** A failed SMS step (number taken, number refused by the SMS server, unknown account) is shown and the code button comes back. */
    @Test
    public void smsStepReportsErrorsAndFreesTheButton() {
        me();
        tap(R.id.tv_register);
        type(R.id.et_account, AUTHOR_PHONE);
        tap(R.id.tv_verify);
        toast("该手机号已注册");
        assertEquals("Get code", text(R.id.tv_verify));
        type(R.id.et_account, "1370000");
        tap(R.id.tv_verify);
        toast("手机号格式不正确");
        assertEquals("Get code", text(R.id.tv_verify));
        type(R.id.et_account, "13700000099");
        tap(R.id.tv_verify);
        toast("验证码已发送");
        type(R.id.et_verify, "000000".equals(AppHost.server().lastSmsCode("13700000099")) ? "111111" : "000000");
        type(R.id.et_password, "pass123");
        tap(R.id.tv_register);
        toast("验证码错误");
        a.onBackPressed();
        AppHost.settle();
        tap(R.id.tv_forget);
        type(R.id.et_account, "13700000098");
        tap(R.id.tv_verify);
        toast("账号不存在");
        assertEquals("Get code", text(R.id.tv_verify));
    }

    /** A nickname must be given and differ from the current one before anything is sent. */
    @Test
    public void nicknameMustBeNewAndNotEmpty() {
        profile();
        String current = ((MsgItem) v(R.id.ll_nickname)).getContent();
        tap(R.id.ll_nickname);
        type(R.id.et_content, "");
        tap(R.id.tv_save);
        toast("输入不能为空");
        type(R.id.et_content, current);
        tap(R.id.tv_save);
        toast("请输入修改后的昵称!");
        assertTrue(sent("/udb/ChangeNickName").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs an account in through the app's account client, as AppHost.signIn does, before launch. */
    private static void signIn(String phone, String password) {
        new UdbModel().UserLogin(null, phone, password, new OnRequestListener<GsonLogin>() {
            @Override
            public void onSuccess(GsonLogin login) {
                UserHelper.getInstance().setUdbUserInfo(login);
            }

            @Override
            public void onError(String code, String message) {
                throw new AssertionError(message);
            }
        });
        assertTrue(AppHost.waitUntil(() -> UserHelper.getInstance().userIsLogin()));
    }

    /** Launches the app and taps "Me" in the bottom menu. */
    private void me() {
        a = AppHost.launch();
        a.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
    }

    /** A freshly signed-in user's profile page, opened from the avatar on "Me". */
    private void profile() {
        AppHost.signIn();
        me();
        tap(R.id.iv_avatar);
        assertTrue(top() instanceof SetUserInfoFragment);
    }

    /** Opens the drawer from "Me" (signed in by now) and taps one of its rows. */
    private void menu(int row) {
        a.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
        tap(R.id.iv_user_menu);
        a.findViewById(row).performClick();
        AppHost.settle();
    }

    private void logIn(String phone, String password) {
        type(R.id.et_account, phone);
        type(R.id.et_password, password);
        ((CheckBox) v(R.id.cb_rule)).setChecked(true);
        tap(R.id.tv_login);
    }

    private void assertSignedInAs(String nickname) {
        assertTrue(UserHelper.getInstance().userIsLogin());
        a.findViewById(R.id.rl_user).performClick();
        AppHost.settle();
        assertTrue(top() instanceof UserFragment);
        assertEquals(nickname, text(R.id.tv_nickname));
    }

    /** Runs the app until the condition holds (network answers included), then until it is quiet. */
    private static void await(BooleanSupplier condition) {
        assertTrue(AppHost.waitUntil(condition));
        AppHost.settle();
    }

    /** Waits for the toast the user should see next. */
    private static void toast(String expected) {
        AppHost.waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        AppHost.settle();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** The fragment the user sees: the top of the activity's stack, or the shown tab of the main screen. */
    private Fragment top() {
        Fragment top = shown(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        return top instanceof MainFragment ? shown(top.getChildFragmentManager().getFragments()) : top;
    }

    private static Fragment shown(List<Fragment> fragments) {
        Fragment found = null;
        for (Fragment f : fragments) if (f.isAdded() && !f.isHidden() && !f.isRemoving()) found = f;
        return found;
    }

    /** Lets one second pass and draws a frame, as the screen would, so a running animation (the drawer) ends. */
    private void frame() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = a.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.settle();
    }

    private View v(int id) {
        return top().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) v(id)).setText(text);
    }

    private void tap(int id) {
        v(id).performClick();
        AppHost.settle();
    }

    private static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        AppHost.settle();
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A small image file, as PictureSelector would hand it over. */
    private static LocalMedia image(String name) throws Exception {
        File file = new File(Files.createTempDirectory("pick").toFile(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    /** PictureSelector's result, handed to the listener the app gave forResult, as the library does. */
    private static void pick(LocalMedia media) {
        PictureSelectionConfig.listener.onResult(List.of(media));
        AppHost.settle();
    }

    /** The requests to path made since this test began, oldest first. */
    private List<StandInServer.Received> received(String path) {
        List<StandInServer.Received> all = AppHost.server().received();
        return all.subList(before, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    private List<Map<String, String>> sent(String path) {
        return received(path).stream().map(r -> r.params).collect(Collectors.toList());
    }
}
