/*
 * Checks the first launch of the splash screen: its loader thread fills the database with four
 * accounts and starts MainActivity once, and a later launch adds no rows.
 */
package com.valmero.crickettweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valmero.crickettweets.database.Constants;
import com.valmero.crickettweets.database.DatabaseHelper;
import com.valmero.crickettweets.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Joined so that seeding and the hand-off are complete before any assertion.
        splash.loaderThread.join();
        return splash;
    }

    @Test
    public void firstLaunchSeedsFromCsvThenOpensMainOnce() throws InterruptedException {
        // splashDelay is static, so the zero also holds for the second launch below.
        Constants.splashDelay = 0;
        SplashActivity splash = launch();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ArrayList<User> seeded = new DatabaseHelper(splash).loadUsers(false);
        assertEquals(4, seeded.size());
        // Stored links keep the form they were given: the first row holds a full link, the third
        // only a handle.
        assertEquals("ICC", seeded.get(0).getName());
        assertEquals("https://twitter.com/ICC", seeded.get(0).getUrl());
        assertEquals("sachin_rt", seeded.get(2).getUrl());

        // A second launch does not seed again, so the count stays at four.
        launch();
        assertEquals(4, new DatabaseHelper(splash).countUsers());
    }

}
