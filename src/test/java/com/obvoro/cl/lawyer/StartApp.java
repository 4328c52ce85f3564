/*
 * Drives the app from its launcher the way a device would. It launches, then starts each activity
 * the app itself asked for until none is pending. The last screen reached is printed with its
 * texts and saved as a picture.
 */
package com.obvoro.cl.lawyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the program as its host would (README: mvn -q test -Dtest=StartApp). Starts the launcher with
 * the real App against the stand-in server, follows the activities the app itself starts, prints what the last
 * screen shows and saves it as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() {
        Activity screen = AppRun.launch();
        // Each queued intent is taken off the queue once. Starting it may queue another, so the
        // loop ends only when a screen asks for nothing more.
        for (Intent next; (next = shadowOf(AppRun.app()).getNextStartedActivity()) != null; ) {
            screen = AppRun.start(next);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) System.out.println("  " + text);
        System.out.println("Picture: " + AppRun.screenshot(screen, "start").getAbsolutePath());
    }
}
