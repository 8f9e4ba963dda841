package com.valmero.crickettweets;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.valmero.crickettweets.database.Constants;
import com.valmero.crickettweets.database.DatabaseHelper;
import com.valmero.crickettweets.model.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * This class represents the WebView Activity to show user's twitter page
 * 
 *
 */
public class WebViewActivity extends SherlockActivity {

	WebView webView;
	User account;
	ProgressDialog progressDialog;
	DatabaseHelper database;
	AdView adView;

	/**
	 * Back walks the page history first and leaves the activity only when there is no page to go
	 * back to.
	 */
	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			WebViewActivity.this.finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// This runs only for changes the activity handles itself; fullscreen is set again after
		// each one.
		super.onConfigurationChanged(newConfig);
		// Keep the window in fullscreen mode
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Prevent the screen from going to sleep
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_webview);
		webView = (WebView) findViewById(R.id.webView);
		adView = new AdView(this); 
		adView.a(AdSize.g);
		adView.a("YOUR_BANNER_AD_UNIT_ID");
		// The banner is added to this layout only from BannerAdListener, not here.
		final LinearLayout layout = (LinearLayout) findViewById(R.id.bannerLayout);
		
		AdRequest adRequest = new com.google.android.gms.ads.c_2()
        .a();

		// Request for Ads
		adView.a(adRequest);
		
		adView.a(new BannerAdListener(WebViewActivity.this, layout));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Requires the "obj" extra set by ItemClickListener. Without it, account is null and the
		// next line throws.
		account = (User) getIntent().getSerializableExtra("obj"); // get the user name object passed by the main activity
		getSupportActionBar().setTitle(account.getName());
		database = new DatabaseHelper(this);
		// Setup webview to use javascript etc.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// PageWebViewClient shows this dialog when a page starts loading and cancels it when it finishes.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(Constants.loadingText);
		webView.setWebViewClient(new PageWebViewClient(WebViewActivity.this));
		if (account.getUrl().startsWith("http"))
			webView.loadUrl(account.getUrl());
		else
			webView.loadUrl("https://twitter.com/" + account.getUrl());
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}
	
	/**
	 * Action bar menu click listener
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.menu_fav:
			// The change is written at once; MainActivity picks it up when it reloads in onResume.
			account.setFavorite(true); // Set the favorite property to true
			database.updateUser(account);
			Toast.makeText(WebViewActivity.this, "Added into favorites",
					Toast.LENGTH_SHORT).show();
			// Rebuilds the menu, so onPrepareOptionsMenu swaps the fav item for the unfav item.
			supportInvalidateOptionsMenu();
			break;
		case R.id.menu_unfav:
			account.setFavorite(false); // Set favorite property of user to false
			database.updateUser(account);
			Toast.makeText(WebViewActivity.this,
					"Removed from favorites", Toast.LENGTH_SHORT).show();
			supportInvalidateOptionsMenu();
			break;
		case R.id.menu_share:
			// Uses the same http-or-handle rule as onCreate, so the shared link matches the page
			// shown.
			String shareString = Constants.shareMessagePrefix + account.getName()
					+ " in " + (account.getUrl().startsWith("http") ? account.getUrl()
							: "https://twitter.com/" + account.getUrl());
			Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, Constants.shareSubject)
					.putExtra(Intent.EXTRA_TEXT, shareString);
			startActivity(Intent.createChooser(shareIntent, Constants.shareChooserTitle));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public void onPause() {
		if (adView != null) {
		    adView.b();
		}
		super.onPause();
	}

	/**
	 * Initiate the menu .Specify the settings_webview_fav.xml layout or settings_webview_unfav.xml layout file
	 * depending upon the favorite/non-favorite status of the user
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The menu is inflated here rather than in onCreateOptionsMenu, so it follows the current
		// favorite state after each invalidate; it is cleared first so no item appears twice.
		menu.clear();
		if (account.isFavorite())
			getSupportMenuInflater().inflate(R.menu.settings_webview_unfav, menu);
		else
			getSupportMenuInflater().inflate(R.menu.settings_webview_fav, menu);
		return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}

}
