/*
 * Validates and saves a new account from the add dialog: the trimmed name and URL go into a fresh
 * User, which is inserted, then the activity's list is reloaded to show it and the dialog is
 * closed.
 */
package com.valmero.crickettweets;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.valmero.crickettweets.model.User;

final class AddAccountClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	private final EditText nameField;
	private final EditText urlField;
	private final Dialog dialog;
	
	AddAccountClickListener(MainActivity activity, EditText nameField, EditText urlField, Dialog dialog) {
		this.activity = activity;
		this.nameField = nameField;
		this.urlField = urlField;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		User account = new User();
		account.setName(nameField.getText().toString().trim());
		account.setUrl(urlField.getText().toString().trim());
		// The name is checked first, so with both fields blank only the name field gets an error
		// and nothing is saved.
		if (account.getName().trim().length() == 0)
			nameField.setError("Enter Name");
		else if (account.getUrl().trim().length() == 0)
			urlField.setError("Enter url");
		else {
			activity.database.insertUser(account);
			activity.refreshList();
			dialog.dismiss();
		}
	}

}
