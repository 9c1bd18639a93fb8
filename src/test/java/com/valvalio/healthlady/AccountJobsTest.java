package com.valvalio.healthlady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import com.valvalio.healthlady.activity.ForgetPasswordActivity;
import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.LogoActivity;
import com.valvalio.healthlady.activity.MainActivity;
import com.valvalio.healthlady.activity.RegisterActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.manager.ActivityStack;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.PrefsUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.StandInServer;

/** The account jobs (splash, update, login, register, forgotten password, log out, session expiry), from the app's start through its screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String UPDATE_URL = "{base}/soho-app/downLoadServlet?fileName=healthlady.apk";
    private StandInServer server;

    @Before
    public void newInstall() throws Exception {
        server = Harness.server();
        Harness.freshInstall();
    }

    @After
    public void noUpdate() {
        server.setVersion("1.0", "0", UPDATE_URL);
    }

    /** A new user agrees to the privacy terms and lands on the login screen; once logged in, the splash opens the main screen, with or without the server. */
    @Test
    public void splashRoutesByLoginState() throws Exception {
        LogoActivity logo = Harness.launch(LogoActivity.class, new Intent());
        Harness.dialog().findViewById(R.id.btn_confrim).performClick();
        assertEquals(LoginActivity.class.getName(), next(logo));
        pause(Harness.login("13820000002"));
        PrefsUtil.putBoolean("isConsentAgreement", true);
        Harness.restart();
        assertEquals(MainActivity.class.getName(), next(Harness.launch(LogoActivity.class, new Intent())));
        Harness.stopServer();
        try {
            Harness.restart();
            assertEquals(MainActivity.class.getName(), next(Harness.launch(LogoActivity.class, new Intent())));
        } finally {
            Harness.server();
        }
    }

    /** Update type 0 offers the update and declining goes on at once, but not before consent; type 1 can't be declined and goes nowhere else. */
    @Test
    public void versionCheckOffersOrForcesUpdate() throws Exception {
        server.setVersion("1.1", "0", UPDATE_URL);
        LogoActivity unagreed = Harness.launch(LogoActivity.class, new Intent());
        Harness.waitUntil("the update offer", () -> Harness.dialogShows("期待已久的新版本来啦！"));
        Harness.dialog().findViewById(R.id.rl_cancel).performClick();
        assertNull(shadowOf(unagreed).getNextStartedActivity());
        PrefsUtil.putBoolean("isConsentAgreement", true);
        Harness.restart();
        server.setVersion("1.1", "0", UPDATE_URL);
        LogoActivity logo = Harness.launch(LogoActivity.class, new Intent());
        Harness.waitUntil("the update offer", () -> Harness.dialogShows("期待已久的新版本来啦！"));
        Harness.dialog().findViewById(R.id.rl_cancel).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());

        server.setVersion("1.1", "1", UPDATE_URL);
        LogoActivity forced = Harness.launch(LogoActivity.class, new Intent());
        Harness.waitUntil("the forced update", () -> Harness.dialogShows("期待已久的新版本来啦！"));
        assertEquals(View.GONE, Harness.dialog().findViewById(R.id.rl_cancel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(forced).getNextStartedActivity());
    }

    /** The offered update downloads the file the version names and, signed like the app, goes to the installer. */
    @Test
    public void updateDownloadsAndInstallsSignedPackage() throws Exception {
        File apk = offerUpdate(new Signature("0a0b"));
        Harness.waitUntil("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** A download signed by someone else is deleted and never installed. */
    @Test
    public void updateSignedOtherwiseIsDeleted() throws Exception {
        File apk = offerUpdate(new Signature("0c0d"));
        Harness.waitUntil("the download deleted", () -> !apk.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A code asked for on the login screen (used to register first) logs the user in; token and user survive a restart. */
    @Test
    public void loginWithSmsCodeSurvivesRestart() throws Exception {
        String phone = "13820000004";
        LoginActivity login = Harness.launch(LoginActivity.class, new Intent());
        text(login, R.id.et_tel_num, phone);
        click(login, R.id.tv_login_get_identifying_code);
        Harness.waitUntil("the code", () -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        click(login, R.id.tv_register_new_user);
        Activity register = Harness.follow(login);
        text(register, R.id.et_tel_num, phone);
        text(register, R.id.et_new_password, code);
        click(register, R.id.btn_register);
        Harness.waitUntil("registration", () -> Harness.dialogShows("注册成功"));
        Harness.dialog().dismiss();
        text(login, R.id.et_new_password, code);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(login));
        String token = AppContext.getInstance2().getToken(), userId = AppContext.getInstance2().getLoginUserId();

        Harness.restart();
        AppContext app = AppContext.getInstance2();
        assertTrue(app.isLogin());
        assertEquals(phone, app.getUserName());
        assertEquals(token, app.getToken());
        assertEquals(userId, app.getLoginUserId());
        assertEquals(0, codeFor(app.getToken()));
    }

    /** An empty phone number is refused before any request; a wrong code shows the app's message and no main screen. */
    @Test
    public void loginRefusesEmptyPhoneAndWrongCode() throws Exception {
        String phone = "13820000014";
        Harness.register(phone);
        LoginActivity login = Harness.launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_login_get_identifying_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        text(login, R.id.et_tel_num, phone);
        text(login, R.id.et_new_password, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(login, R.id.btn_login);
        Harness.waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Registration succeeds once; registering the same phone again is refused with the app's message. */
    @Test
    public void registerOnceThenRefused() throws Exception {
        String phone = "13820000005";
        String code = Harness.register(phone);
        Harness.dialog().dismiss();
        RegisterActivity again = Harness.launch(RegisterActivity.class, new Intent());
        text(again, R.id.et_tel_num, phone);
        text(again, R.id.et_new_password, code);
        click(again, R.id.btn_register);
        Harness.waitUntil("the refusal", () -> "用户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Harness.dialogShows("注册成功"));
    }

    /** The code sent for a forgotten password is checked, the new password saved, and it then logs the user in. */
    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        String phone = "13820000006";
        ForgetPasswordActivity forget = forgottenPasswordCodeSent(phone);
        text(forget, R.id.et_new_password, server.lastSmsCode(phone));
        click(forget, R.id.btn_next2);
        Harness.waitUntil("the new password step", () -> forget.findViewById(R.id.rl_main3).getVisibility() == View.VISIBLE);
        text(forget, R.id.et_password1, "secret66");
        text(forget, R.id.et_password2, "secret66");
        click(forget, R.id.btn_finish);
        Harness.waitUntil("the confirmation", () -> Harness.dialogShows("修改成功"));

        LoginActivity login = Harness.launch(LoginActivity.class, new Intent());
        text(login, R.id.et_tel_num, phone);
        text(login, R.id.et_new_password, "secret66");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(login));
    }

    /** A wrong code is refused with the app's message and the new password step stays hidden. */
    @Test
    public void forgottenPasswordRefusesWrongCode() throws Exception {
        String phone = "13820000016";
        ForgetPasswordActivity forget = forgottenPasswordCodeSent(phone);
        text(forget, R.id.et_new_password, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(forget, R.id.btn_next2);
        Harness.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, forget.findViewById(R.id.rl_main3).getVisibility());
    }

    /** Logging out on the "my" tab ends the session on the server and shows the login screen. */
    @Test
    public void logoutEndsSessionAndShowsLogin() throws Exception {
        Activity main = Harness.login("13820000037");
        String token = AppContext.getInstance2().getToken();
        click(myTab(main), R.id.rl_logout);
        assertEquals(LoginActivity.class.getName(), next(main));
        pause(main);
        assertFalse(PrefsUtil.getBoolean2("isLogin", true));
        assertEquals(409, codeFor(token));
    }

    /** A request answered with rspCode 409 shows the app's message and sends the user back to login. */
    @Test
    public void expiredTokenSendsUserBackToLogin() throws Exception {
        Activity main = Harness.login("13820000040");
        server.expireToken(AppContext.getInstance2().getToken());
        click(myTab(main), R.id.ll_top);
        Harness.waitUntil("the expiry message", () -> Harness.dialogShows("用户信息已过期，请重新登陆"));
        ((AlertDialog) Harness.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        pause(main);
        assertFalse(PrefsUtil.getBoolean2("isLogin", true));
    }

    /** A registered user asks for a forgotten-password code; returns the screen once the new code is sent. */
    private ForgetPasswordActivity forgottenPasswordCodeSent(String phone) throws Exception {
        String first = Harness.register(phone);
        Harness.dialog().dismiss();
        ForgetPasswordActivity forget = Harness.launch(ForgetPasswordActivity.class, new Intent());
        text(forget, R.id.et_tel_num, phone);
        click(forget, R.id.btn_next);
        click(forget, R.id.btn_get_identifying_code);
        Harness.waitUntil("the code", () -> !first.equals(server.lastSmsCode(phone)));
        return forget;
    }

    /** Offers a forced update, makes the downloaded file read as signed with the given signature, and accepts. */
    private File offerUpdate(Signature signature) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(pm).setPackageArchiveInfo(AppPaths.DOWNLOAD_DIR + "update.apk", archive);
        File apk = new File(AppPaths.DOWNLOAD_DIR, "update.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "an older download".getBytes(StandardCharsets.UTF_8));
        PrefsUtil.putBoolean("isConsentAgreement", true);
        Harness.restart();
        server.setVersion("1.1", "1", UPDATE_URL);
        Harness.launch(LogoActivity.class, new Intent());
        Harness.waitUntil("the update dialog", () -> Harness.dialogShows("期待已久的新版本来啦！"));
        Harness.dialog().findViewById(R.id.rl_update).performClick();
        assertTrue(Harness.dialogShows("正在下载"));
        return apk;
    }

    /** The rspCode the server gives a request made with this token. */
    private static int codeFor(String token) {
        return ApiClient.getApiService().getStringMap(new DataRequest<>("femalePersonGetSelfInfo", ApiClient.mapOf("accessToken", token)))
                .toBlocking().single().getCode();
    }

    private static Activity myTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3).performClick();
        return main;
    }

    /** Clicks and lets the main looper turn, as ButterKnife takes one click per turn. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the activity opens and returns its class name. */
    private static String next(Activity from) {
        Harness.waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Pauses a screen the system would now close, so its message polling stops. */
    private static void pause(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
