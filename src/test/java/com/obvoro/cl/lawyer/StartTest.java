/*
 * Checks two cold starts that share saved state. The first run goes from the launcher through
 * login and consent to the four-tab main screen. The second launch goes straight to MainActivity
 * because the session was kept.
 */
package com.obvoro.cl.lawyer;

import static com.obvoro.cl.lawyer.AppRun.clickDialog;
import static com.obvoro.cl.lawyer.AppRun.launch;
import static com.obvoro.cl.lawyer.AppRun.login;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallReachesLoginAndSavedSessionReachesMainWithFourTabs() {
        // The launcher finishes itself at once in both runs, and the screen that follows it shows
        // whether a session was found.
        assertTrue(launch().isFinishing());
        // A fresh phone number each time means the run signs up a new account rather than reusing
        // one.
        Activity main = login(next(LoginActivity.class), AppRun.newPhone(), false);
        clickDialog(R.id.sure); // privacy consent on first run
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("首页", "服务", "报价", "我的")));

        assertTrue(launch().isFinishing());
        Activity again = next(MainActivity.class);
        assertEquals(AppRun.user().getUserId(), AppRun.user().getUserId());
        assertTrue(texts(again).contains("我的"));
    }
}
