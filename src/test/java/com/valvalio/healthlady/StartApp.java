package com.valvalio.healthlady;

import android.app.Activity;
import android.content.Intent;

import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): runs the app from its launcher in its host against the stand-in server and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + Harness.server().baseUrl());
        Harness.freshInstall();
        Activity logo = Harness.launch(LogoActivity.class, new Intent());
        System.out.println(Harness.screen(logo));
        Harness.dialog().findViewById(R.id.btn_confrim).performClick();
        Harness.waitUntil("the next screen", () -> org.robolectric.Shadows.shadowOf(logo).peekNextStartedActivity() != null);
        Activity next = Harness.follow(logo);
        System.out.println(Harness.screen(next));
    }
}
