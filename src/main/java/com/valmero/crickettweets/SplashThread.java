/*
 * Background thread that waits Constants.splashDelay milliseconds, then starts the main activity
 * and finishes the splash so it does not stay on the back stack.
 */
package com.valmero.crickettweets;

import android.content.Intent;
import android.util.Log;

import com.valmero.crickettweets.database.Constants;

final class SplashThread extends Thread {

	final SplashActivity activity;
	
	SplashThread(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(Constants.splashDelay);
		} catch (Exception e) {
			// An interrupted sleep is only logged, and the main screen still opens, just sooner.
			Log.e("Splash Screen", e.getMessage());
		}
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
