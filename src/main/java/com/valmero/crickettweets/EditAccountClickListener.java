/*
 * Saves edits from the edit dialog into an existing User: the trimmed fields are written onto it,
 * and only if both are non-blank is it updated in the database, the list reloaded and the dialog
 * closed.
 */
package com.valmero.crickettweets;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.valmero.crickettweets.model.User;

final class EditAccountClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final User account;
	private final EditText nameField;
	private final EditText urlField;
	private final Dialog dialog;

	EditAccountClickListener(MainActivity activity, User account,
			EditText nameField, EditText urlField, Dialog dialog) {
		this.activity = activity;
		this.account = account;
		this.nameField = nameField;
		this.urlField = urlField;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The fields are written to the account before validation, so a rejected blank value still
		// sits on this in-memory object even though the database is left unchanged.
		account.setName(nameField.getText().toString().trim());
		account.setUrl(urlField.getText().toString().trim());
		if (account.getName().trim().length() == 0)
			nameField.setError("Enter Name");
		else if (account.getUrl().trim().length() == 0)
			urlField.setError("Enter url");
		else {
			activity.database.updateUser(account);
			activity.refreshList();
			dialog.dismiss();
		}
	}

}
