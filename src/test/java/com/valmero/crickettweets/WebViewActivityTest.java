/*
 * Reaches WebViewActivity the way a user does: rows are seeded, a row of the main screen is
 * tapped, and the intent that the tap records is built into a controller whose lifecycle each test
 * drives itself. The WebView, its client and the ad banner are then checked through Robolectric
 * shadows and by calling the client callbacks directly.
 */
package com.valmero.crickettweets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valmero.crickettweets.database.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void seed() {
        // The board sorts first and has a full link, while Sachin sorts second with a bare handle,
        // so rows 0 and 1 cover both link forms.
        MainActivityTest.add("Cricket Board", "http://board.example/", false);
        MainActivityTest.add("Sachin Tendulkar", "sachin_rt", false);
    }

    /** Taps the row on the main screen and builds the page that the tap starts. */
    private static ActivityController<WebViewActivity> tap(int row) {
        // Returns an unstarted controller so that callers can stop the lifecycle where a test
        // needs it.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main.listView).performItemClick(row);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static LinearLayout banner(WebViewActivity page) {
        return (LinearLayout) page.findViewById(R.id.bannerLayout);
    }

    @Test
    public void tapOpensThePageByUrlOrHandleAndKeepsLinks() {
        WebViewActivity board = tap(0).setup().get();
        assertEquals("Cricket Board", board.getSupportActionBar().getTitle());
        // A full link is loaded as given, while a handle gets the twitter.com prefix.
        assertEquals("http://board.example/", shadowOf(board.webView).getLastLoadedUrl());

        WebViewActivity page = tap(1).setup().get();
        assertEquals("Sachin Tendulkar", page.getSupportActionBar().getTitle());
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("https://twitter.com/sachin_rt", web.getLastLoadedUrl());
        // True means the client took over the link and loaded it in the same view, which the next
        // check confirms.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://twitter.com/ICC"));
        assertEquals("https://twitter.com/ICC", web.getLastLoadedUrl());
    }

    @Test
    public void backWalksHistoryBeforeLeaving() {
        WebViewActivity page = tap(1).setup().get();
        // With history, the back press goes back one page and keeps the activity; without history,
        // the activity finishes.
        shadowOf(page.webView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        shadowOf(page.webView).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void loadingDialogShowsUntilThePageFinishes() {
        WebViewActivity page = tap(1).setup().get();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // The client callbacks are called by hand; the dialog shows on start and is dismissed on
        // finish.
        client.onPageStarted(page.webView, "https://twitter.com/sachin_rt", null);
        assertTrue(page.progressDialog.isShowing());
        client.onPageFinished(page.webView, "https://twitter.com/sachin_rt");
        assertFalse(page.progressDialog.isShowing());
    }

    @Test
    public void fullScreenIsKeptAcrossAHandledConfigurationChange() {
        ActivityController<WebViewActivity> controller = tap(1).setup();
        WebViewActivity page = controller.get();
        // Clearing the flag first means the assertion passes only if the configuration change sets
        // full screen again; assertSame shows the activity handled the change instead of being
        // recreated.
        page.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Configuration turned = new Configuration(page.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertSame(page, controller.get());
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void bannerIsAddedOnceLoadedAndFollowsPauseResumeAndDestroy() {
        ActivityController<WebViewActivity> controller = tap(1).create().start().resume();
        WebViewActivity page = controller.get();
        // Pausing before the main looper runs makes the banner hold its load report, so nothing is
        // added; resume posts the report again, and after idling the banner sits in bannerLayout.
        controller.pause();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, banner(page).getChildCount());
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertSame(page.adView, banner(page).getChildAt(0));

        controller = tap(1).create();
        page = controller.get();
        // Destroying the activity before the report runs drops the report, so the banner is never
        // added.
        controller.destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, banner(page).getChildCount());
    }

    @Test
    public void favoriteAndUnfavoriteWriteTheRowAndSwapTheMenu() {
        WebViewActivity page = tap(1).setup().get();
        RoboMenu menu = MainActivityTest.optionsMenu(page);
        page.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        // Before favoriting, the menu holds two items, one of them the favorite action.
        assertEquals(2, menu.size());
        assertNotNull(menu.findItem(R.id.menu_fav));
        shadowOf(page).clickMenuItem(R.id.menu_fav);
        assertEquals("Added into favorites", ShadowToast.getTextOfLatestToast());
        // The click brings a toast and swaps in the unfavorite action; a favorites screen built
        // from an isFav intent shows that the row was written.
        assertNotNull(MainActivityTest.optionsMenu(page).findItem(R.id.menu_unfav));
        Intent favorites = new Intent().putExtra("isFav", true);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, favorites).setup().get();
        assertEquals(Arrays.asList("Sachin Tendulkar"), MainActivityTest.names(screen));

        // Unfavoriting reverses both, which leaves the favorites screen empty because Cricket
        // Board was never a favorite.
        shadowOf(page).clickMenuItem(R.id.menu_unfav);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertNotNull(MainActivityTest.optionsMenu(page).findItem(R.id.menu_fav));
        screen = Robolectric.buildActivity(MainActivity.class, favorites).setup().get();
        assertEquals(0, MainActivityTest.names(screen).size());
    }

    @Test
    public void shareSendsTheNameAndThePageLink() {
        WebViewActivity page = tap(1).setup().get();
        shadowOf(page).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the prefix, the name, " in " and the full link, even though the row
        // stored only a handle.
        assertEquals(Constants.shareMessagePrefix + "Sachin Tendulkar in https://twitter.com/sachin_rt",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

}
