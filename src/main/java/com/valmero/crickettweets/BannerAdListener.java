/*
 * Ad listener that places the web view activity's ad view into the banner layout when its callback
 * fires.
 */
package com.valmero.crickettweets;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
	
	final WebViewActivity activity;
	
	private final LinearLayout bannerLayout;

	BannerAdListener(WebViewActivity activity, LinearLayout bannerLayout) {
		this.activity = activity;
		this.bannerLayout = bannerLayout;
	}

	@Override
	public final void a() { // show the banner ad in the layout
		// Emptying the layout first means a repeated callback does not add the ad view a second
		// time.
		bannerLayout.removeAllViews();
		bannerLayout.addView(activity.adView);
	}

}
