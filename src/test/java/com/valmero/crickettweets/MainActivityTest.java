/*
 * Exercises the main account list through Robolectric. Accounts are written straight into the
 * database before each activity is built, rows are read back through the list adapter, and dialogs
 * are reached with ShadowDialog.getLatestDialog. Activities started by menu items are taken from
 * the shadow's started-intent queue. Posted work such as the interstitial load or search filtering
 * only runs when the loopers are idled by hand, so each step that posts work is followed by idling
 * before the asserts.
 */
package com.valmero.crickettweets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmero.crickettweets.database.Constants;
import com.valmero.crickettweets.database.DatabaseHelper;
import com.valmero.crickettweets.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Writes through DatabaseHelper on the application context, not through any activity, so the
     * rows exist before the screen under test loads them; the helpers are static so
     * WebViewActivityTest can reuse them.
     */
    static void add(String name, String url, boolean favorite) {
        User account = new User();
        account.setName(name);
        account.setUrl(url);
        account.setFavorite(favorite);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertUser(account);
    }

    /** The names that the list's rows show. */
    static List<String> names(MainActivity main) {
        ListView list = main.listView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        return names;
    }

    /** Options menu items, as the framework creates the menu. */
    static RoboMenu optionsMenu(android.app.Activity activity) {
        // Create runs before prepare, the framework's own order, so the returned item count
        // reflects both steps.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    @Before
    public void seed() {
        // Expected lists are ordered by name, not by insertion: once Anil Kumble is added later,
        // the list reads Anil, Sachin, Virat. Only Virat Kohli is a favorite, which the favorites
        // checks rely on.
        add("Sachin Tendulkar", "sachin_rt", false);
        add("Virat Kohli", "imVkohli", true);
    }

    private static Dialog longPressAndChoose(MainActivity main, int row, int item) {
        // The long press opens a chooser; the tests use item 0 for edit and item 1 for delete. The
        // dialog returned is the one opened by that choice, because it becomes the latest dialog
        // in place of the chooser.
        main.listView.getChildAt(row).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsAccountsByNameReloadsOnResumeAndShowsInterstitial() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(Arrays.asList("Sachin Tendulkar", "Virat Kohli"), names(main));
        // Idling lets the posted interstitial load report run, and that report shows the ad dialog
        // checked next.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        add("Anil Kumble", "anilkumble1074", false);
        // The activity is not recreated here, so the new row only appears if the list is reloaded
        // during resume.
        controller.pause().resume();
        assertEquals(Arrays.asList("Anil Kumble", "Sachin Tendulkar", "Virat Kohli"), names(main));
    }

    /** Types the text and waits for the filter's background thread and its result. */
    private static void search(MainActivity main, String text) {
        main.searchField.setText(text);
        // Filtering runs on a worker looper and posts its result to the main one, so the workers
        // are drained first; idling the main looper first would find no result yet.
        for (Looper looper : ShadowLooper.getAllLoopers())
            if (looper != getMainLooper())
                shadowOf(looper).idle();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void searchNarrowsByNameIgnoringCaseAndEmptyShowsAll() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Upper-case KOH still matches Virat Kohli, and empty text brings back both rows.
        search(main, "KOH");
        assertEquals(Arrays.asList("Virat Kohli"), names(main));
        search(main, "");
        assertEquals(Arrays.asList("Sachin Tendulkar", "Virat Kohli"), names(main));
    }

    @Test
    public void addAsksForNameThenUrlThenInserts() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.edt_name);
        EditText url = (EditText) dialog.findViewById(R.id.edt_url);
        Button add = (Button) dialog.findViewById(R.id.btn_add);

        // Spaces alone count as no name, so the first click sets an error on the name field and
        // inserts nothing; with a name but no url, the error moves to the url field and the dialog
        // stays open.
        name.setText("  ");
        add.performClick();
        assertEquals("Enter Name", name.getError().toString());
        name.setText("Anil Kumble");
        add.performClick();
        assertEquals("Enter url", url.getError().toString());
        assertTrue(dialog.isShowing());

        url.setText("anilkumble1074");
        add.performClick();
        // Only a click with both fields filled closes the dialog and inserts the row, and the new
        // row sorts first.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Anil Kumble", "Sachin Tendulkar", "Virat Kohli"), names(main));
    }

    @Test
    public void editFillsTheDialogAndUpdatesTheRow() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Row 0 is Sachin Tendulkar after sorting; the add dialog is reused with an Edit title, an
        // Update button and the row's values filled in.
        Dialog dialog = longPressAndChoose(main, 0, 0);
        assertEquals("Edit", ((TextView) dialog.findViewById(R.id.dialog_add_title)).getText().toString());
        Button update = (Button) dialog.findViewById(R.id.btn_add);
        assertEquals("Update", update.getText().toString());
        EditText name = (EditText) dialog.findViewById(R.id.edt_name);
        assertEquals("Sachin Tendulkar", name.getText().toString());
        assertEquals("sachin_rt", ((EditText) dialog.findViewById(R.id.edt_url)).getText().toString());

        name.setText("Sachin");
        update.performClick();
        assertFalse(dialog.isShowing());
        // The rename updates the row in place rather than adding one, so there are still two
        // entries.
        assertEquals(Arrays.asList("Sachin", "Virat Kohli"), names(main));
    }

    @Test
    public void deleteAsksFirstCancelKeepsOkDeletes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = longPressAndChoose(main, 0, 1);
        // The confirmation names the account; Cancel closes it with both rows kept, and a second
        // round with OK removes row 0.
        assertTrue(((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString().contains("Sachin Tendulkar"));
        dialog.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, names(main).size());

        dialog = longPressAndChoose(main, 0, 1);
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Virat Kohli"), names(main));
    }

    @Test
    public void favoritesScreenListsFavoritesOnlyWithoutAdOrMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The main screen offers six menu items; the favorites item starts this same activity
        // again, built here from the recorded intent.
        assertEquals(6, optionsMenu(main).size());
        shadowOf(main).clickMenuItem(R.id.menu_fav);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MainActivity favorites = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // That second instance is titled Favorite, lists only favorite rows, leaves its
        // interstitial unset and offers no menu.
        assertEquals("Favorite", favorites.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Virat Kohli"), names(favorites));
        assertNull(favorites.interstitialAd);
        assertEquals(0, optionsMenu(favorites).size());
    }

    @Test
    public void shareFeedbackMoreAndRateStartTheirIntents() {
        ShadowActivity main = shadowOf(Robolectric.setupActivity(MainActivity.class));
        main.clickMenuItem(R.id.menu_share);
        // Share and feedback are wrapped in chooser intents, so the payload sits in EXTRA_INTENT;
        // getNextStartedActivity takes each intent off the queue, so every read pairs with the
        // click just before it.
        Intent share = main.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constants.shareText, share.getStringExtra(Intent.EXTRA_TEXT));

        main.clickMenuItem(R.id.menu_feedback);
        Intent feedback = main.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{Constants.feedbackEmail}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(Constants.feedbackSubject, feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        main.clickMenuItem(R.id.menu_more);
        // More and rate open market links directly, so they are checked through the intent data.
        assertEquals(Uri.parse(Constants.marketSearchUrl), main.getNextStartedActivity().getData());
        main.clickMenuItem(R.id.menu_rate);
        assertEquals(Uri.parse(Constants.marketDetailsUrl), main.getNextStartedActivity().getData());
    }

}
