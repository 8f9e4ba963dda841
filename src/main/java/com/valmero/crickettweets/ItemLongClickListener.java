/*
 * On a long press, stores the pressed row's User in the activity's selectedAccount and opens the
 * list's context menu, whose Edit and Delete items act on that stored account.
 */
package com.valmero.crickettweets;

import android.view.View;
import android.widget.AdapterView;

import com.valmero.crickettweets.model.User;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MainActivity activity;
	
	ItemLongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedAccount = (User) parent.getItemAtPosition(position);
		activity.openContextMenu(activity.listView);
		// Returning true marks the press as handled, so the list does not open the context menu a
		// second time by itself.
		return true;
	}

}
