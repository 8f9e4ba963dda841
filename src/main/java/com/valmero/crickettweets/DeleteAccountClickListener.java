/*
 * Confirms a delete by removing the chosen account through the activity's database, reloading the
 * list so the row disappears, and then closing the confirmation dialog.
 */
package com.valmero.crickettweets;

import android.app.Dialog;
import android.view.View;

import com.valmero.crickettweets.model.User;

final class DeleteAccountClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final User account;
	private final Dialog dialog;

	DeleteAccountClickListener(MainActivity activity, User account, Dialog dialog) {
		this.activity = activity;
		this.account = account;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		activity.database.deleteUser(account);
		activity.refreshList();
		dialog.dismiss();
	}

}
