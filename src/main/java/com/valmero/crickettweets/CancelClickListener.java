/*
 * Closes the given dialog with no other effect; the main activity uses it for the cancel button of
 * the delete confirmation.
 */
package com.valmero.crickettweets;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	private final Dialog dialog;

	CancelClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
