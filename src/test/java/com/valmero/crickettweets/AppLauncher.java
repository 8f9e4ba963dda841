/*
 * Robolectric records startActivity calls instead of acting on them, so the launch is chained by
 * hand: the splash is built from a launcher intent, its loader thread is awaited, and the intent
 * it started is built into MainActivity, whose adapter rows are then read.
 */
package com.valmero.crickettweets;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (not a test: surefire's default names leave it out). Run it
 * with: mvn -q test -Dtest=AppLauncher
 * It starts SplashActivity as the launcher intent does, lets its SplashThread open MainActivity
 * and prints the names that the main screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.valmero.crickettweets", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Waiting is needed because the hand-off to the main screen happens on that thread; if it
        // is read earlier, the started intent may not be recorded yet.
        splash.loaderThread.join();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ListView list = main.listView;
        for (int i = 0; i < list.getCount(); i++)
            System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
    }

}
