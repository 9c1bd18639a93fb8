package com.valvalio.healthlady;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginSmokeTest {
    @Test
    public void login() throws Exception {
        Activity main = Harness.login("13800000001");
        System.out.println(Harness.screen(main));
        Harness.waitUntil("tabs", () -> true);
        assertEquals("MainActivity", main.getClass().getSimpleName());
    }
}
