/*
 * Ad listener that the main activity attaches to its interstitial; the callback reaches the ad
 * through the activity's field.
 */
package com.valmero.crickettweets;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
	
	final MainActivity activity;
	
	MainAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() { // show the interstitial ad
		activity.interstitialAd.a();
	}

}
