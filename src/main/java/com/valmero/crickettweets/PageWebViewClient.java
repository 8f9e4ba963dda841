/*
 * Keeps navigation inside the activity's WebView and ties its progress dialog to page loads: the
 * dialog is shown when a page starts and cancelled when it finishes.
 */
package com.valmero.crickettweets;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient extends WebViewClient {
	
	final WebViewActivity activity;
	
	PageWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// With these checks, a finish that arrives when the dialog is missing or already closed
		// does nothing.
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.cancel();
	}

	@Override
	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressDialog.show();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		// Loading the URL here and returning true keeps each followed link in this WebView instead
		// of handing it to another app.
		view.loadUrl(url);
		return true;
	}

}
