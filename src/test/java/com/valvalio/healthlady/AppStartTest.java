package com.valvalio.healthlady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.LogoActivity;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.util.PrefsUtil;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's start from its launcher: the privacy consent, and where the splash goes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /** A fresh install: no saved state, no screens alive; the application starts as a new process would. */
    @Before
    public void newInstall() throws Exception {
        Harness.server();
        Harness.freshInstall();
    }

    /** The consent dialog shows; agreeing stores consent, and with no server answering the failed version check opens login. */
    @Test
    public void agreeingWithNoServerOpensLogin() throws Exception {
        Harness.stopServer();
        try {
            Activity logo = Harness.launch(LogoActivity.class, LAUNCHER);
            assertTrue(Harness.dialogShows("隐私政策") && Harness.dialogShows("不同意") && Harness.dialogShows("同意"));
            Harness.dialog().findViewById(R.id.btn_confrim).performClick();
            assertTrue(PrefsUtil.getBoolean2("isConsentAgreement", false));
            assertTrue(AppContext.getInstance2().isConsentAgreement());
            Harness.waitUntil("the login screen", () -> shadowOf(logo).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请求失败，请稍后再试...", ShadowToast.getTextOfLatestToast());
            assertTrue(logo.isFinishing());
        } finally {
            Harness.server();
        }
    }

    /** Declining the consent ends the app (System.exit(0)) and stores nothing. */
    @Test
    public void decliningEndsTheApp() {
        Harness.launch(LogoActivity.class, LAUNCHER);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Harness.dialog().findViewById(R.id.btn_cancel).performClick();
            fail("declining did not end the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertFalse(PrefsUtil.getBoolean2("isConsentAgreement", false));
    }

    /** Consent given before: no dialog; with no update (updateType 2) the splash opens login once its 3 s are up. */
    @Test
    public void givenConsentGoesToLoginAfterTheSplash() {
        PrefsUtil.putBoolean("isConsentAgreement", true);
        AppContext.getInstance2().onCreate();
        long start = SystemClock.uptimeMillis();
        Activity logo = Harness.launch(LogoActivity.class, LAUNCHER);
        assertNull(Harness.dialog());
        Harness.waitUntil("the login screen", () -> shadowOf(logo).peekNextStartedActivity() != null);
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertEquals(LoginActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }

    /** The privacy policy opens in the web container from the login screen. */
    @Test
    public void privacyPolicyOpensFromTheLoginScreen() {
        Activity login = Harness.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_consent_agreement).performClick();
        Activity page = Harness.follow(login);
        assertEquals("隐私政策", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.care-portal.example/cdc/privacy.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
