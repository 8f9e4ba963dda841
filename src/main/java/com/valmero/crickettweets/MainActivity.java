/*
 * Lists the stored accounts, or only the favorites, and drives adding, editing, deleting,
 * searching and opening them. refreshList reloads the list from the database on each resume and
 * after each save or delete. A long press stores the row in selectedAccount before the context
 * menu opens, and the Edit and Delete items read that field, so the long press has to happen
 * first. Menu actions build dialogs whose buttons are small listener classes that hold this
 * activity. An instance started with the "isFav" extra shows favorites only, with no action bar
 * menu and no interstitial ad.
 */
package com.valmero.crickettweets;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.valmero.crickettweets.adapter.UserAdapter;
import com.valmero.crickettweets.database.Constants;
import com.valmero.crickettweets.database.DatabaseHelper;
import com.valmero.crickettweets.model.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends SherlockActivity {

	EditText searchField;
	ListView listView;
	DatabaseHelper database;
	/**
	 * The row last long-pressed; it is null until the first long press and is read by the Edit and
	 * Delete context items.
	 */
	User selectedAccount;
	/**
	 * Assigned only on the full list screen, so it stays null in favorites mode.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Read once from the launching intent in onCreate; it decides which rows load, the title,
	 * whether the menu is inflated and whether an ad is requested.
	 */
	boolean favoritesOnly = false;
	
	/**
	 * Refresh the list according to the selected menu (show favorites only or everything)
	 */
	final void refreshList() {
        // The first visible row is saved because setting a new adapter returns the list to the
        // top; for example, if row 12 was at the top, setSelection(12) scrolls back to it after
        // the reload.
        int index = listView.getFirstVisiblePosition();
		ArrayList<User> accounts = database.loadUsers(favoritesOnly);
		UserAdapter adapter = new UserAdapter(this, accounts);
		listView.setAdapter(adapter);
        if (index > 0)
            listView.setSelection(index);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		User account;
		Dialog dialog;
		EditText nameField;
		EditText urlField;
		Button mButton;
		TextView title;
		// Ids 0 and 1 are the ones given to Edit and Delete in onCreateContextMenu; any other id
		// does nothing but is still reported as handled.
		switch(item.getItemId()) {
        case 0:
            account = selectedAccount;
            // The edit dialog reuses the add layout, relabels its title and button, and fills the
            // fields from the stored account.
            dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_add);
            // A BitmapDrawable with no bitmap draws nothing, which leaves the window behind the
            // layout transparent.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            title = (TextView) dialog.findViewById(R.id.dialog_add_title);
            title.setText("Edit");
            nameField = (EditText) dialog.findViewById(R.id.edt_name);
            urlField = (EditText) dialog.findViewById(R.id.edt_url);
            mButton = (Button) dialog.findViewById(R.id.btn_add);
            mButton.setText("Update");
            nameField.setText(account.getName());
            urlField.setText(account.getUrl());
            // The listener receives this same User object, so the edit changes it in place before
            // the database update.
            mButton.setOnClickListener(new EditAccountClickListener(
            		MainActivity.this, account, nameField, urlField, dialog));
            dialog.show();
            break;
        case 1: 
        	account = selectedAccount;
            dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            TextView msgBox = (TextView) dialog.findViewById(R.id.alert_msg);
            Button ok = (Button) dialog.findViewById(R.id.btn_alert_ok);
            Button cancel = (Button) dialog.findViewById(R.id.btn_alert_cancel);
            msgBox.setText("Sure you want to delete the name of "
                            + account.getName() + "?");
            ok.setOnClickListener(new DeleteAccountClickListener(
            		MainActivity.this, account, dialog));
            cancel.setOnClickListener(new CancelClickListener(
            		MainActivity.this, dialog));
            dialog.show();
            break;

		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views are looked up before any listener or the context menu is attached to them; the
		// list is not filled here because onResume runs next and calls refreshList.
		setContentView(R.layout.activity_main);
		searchField = (EditText) findViewById(R.id.edt_search);
		listView = (ListView) findViewById(R.id.lv_user);
		database = new DatabaseHelper(this);
		registerForContextMenu(listView); // register context menu for list view
		searchField.addTextChangedListener(new SearchTextWatcher(MainActivity.this));
		listView.setOnItemClickListener(new ItemClickListener(MainActivity.this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(MainActivity.this));
		if (getIntent().hasExtra("isFav")) // if show favorite only menu is selected
			favoritesOnly = getIntent().getBooleanExtra("isFav", false);
		if (favoritesOnly) { // when showing the favorites only we won't show advertisement
			getSupportActionBar().setTitle("Favorite");
		}
		else { // Show interstitial advert
		    interstitialAd = new InterstitialAd(MainActivity.this);
			interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
			AdRequest adRequest = new com.google.android.gms.ads.c_2().a();
			// Request for Ads
			interstitialAd.a(adRequest);
			// Set Ad Listener
			interstitialAd.a(new MainAdListener(MainActivity.this));
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Edit Names");
		// These ids must stay in step with the cases in onContextItemSelected.
		menu.add(0, 0, 0, "Edit");
		menu.add(0, 1, 0, "Delete");
	}

	/**
	 * Initiate action bar .Specify the settings_home.xml layout file
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// In favorites mode nothing is inflated, so that screen shows no add, favorites, share or
		// feedback actions.
		if (!favoritesOnly) {
		    getSupportMenuInflater().inflate(R.menu.settings_home, menu);
		}
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterForContextMenu(listView);
	}

	/**
	 * Action bar menu click listener
	 */
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
	    System.out.println("Id:"+item.getItemId());
		switch (item.getItemId()) {
        case R.id.menu_add:
            Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_add);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            EditText nameField = (EditText) dialog.findViewById(R.id.edt_name);
            EditText urlField = (EditText) dialog.findViewById(R.id.edt_url);
            Button mButton = (Button) dialog.findViewById(R.id.btn_add);
            mButton.setOnClickListener(new AddAccountClickListener(MainActivity.this, nameField, urlField, dialog));
            dialog.show();
            break;
        // Starts another instance of this activity with isFav set, which opens on top of the
        // current one in favorites-only mode.
        case R.id.menu_fav:
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            intent.putExtra("isFav", true);
            startActivity(intent);
            break;
        case R.id.menu_more:
        	Uri uri = Uri.parse(Constants.marketSearchUrl);
    		startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
        	break;
        case R.id.menu_rate:
        	uri = Uri.parse(Constants.marketDetailsUrl);
    		startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
        	break;
        case R.id.menu_feedback:
        	// The address is passed as a one-element array because EXTRA_EMAIL takes a String
        	// array, and the chooser lets the user pick the app that sends it.
        	Intent feedbackIntent = new Intent(Intent.ACTION_SEND); 
            feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Constants.feedbackEmail});
            feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.feedbackSubject);
            feedbackIntent.setType("plain/text");    
            startActivity(Intent.createChooser(feedbackIntent, Constants.feedbackTitle));
        	break;
        case R.id.menu_share:
        	Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        			.putExtra(Intent.EXTRA_SUBJECT, Constants.shareSubject)
        			.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
        	startActivity(Intent.createChooser(shareIntent, Constants.shareChooserTitle));
        	break;
		}
		return true;
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume gives the first fill after onCreate and picks up changes made
        // on other screens, such as a favorite toggled in the web view.
        refreshList();
    }

}
