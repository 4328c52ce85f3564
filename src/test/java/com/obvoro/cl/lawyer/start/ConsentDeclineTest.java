/*
 * Checks that declining the consent dialog on first run exits the app. It also checks that the
 * agreement flag is not stored, that no service is started, that no location prompt appears and
 * that the main screen finishes. ExitRunner records the exit status instead of ending the JVM.
 */
package com.obvoro.cl.lawyer.start;

import static com.obvoro.cl.lawyer.AppRun.*;
import static com.obvoro.cl.lawyer.start.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ExitRunner.class)
public class ConsentDeclineTest {

    @Test
    public void declinedConsentExitsWithoutStartingAnything() {
        // The property is cleared first so that a status left by an earlier test in the same JVM
        // cannot satisfy the status check below.
        System.clearProperty("exit.status");
        launch();
        Activity main = login(next(LoginActivity.class), newPhone(), false);
        click(shown("用户协议与隐私政策"), R.id.cancel);
        // Status 0 comes from ExitRunner.exit, which the intercepted System.exit call reaches when
        // cancel is clicked.
        assertEquals("0", System.getProperty("exit.status"));
        assertFalse(SpUtil.getBoolean("Key_yin_si_agree_v1", false));
        assertNull(shadowOf(app()).peekNextStartedService());
        assertNull(shownOrNull("位置信息"));
        assertTrue(main.isFinishing());
    }
}
