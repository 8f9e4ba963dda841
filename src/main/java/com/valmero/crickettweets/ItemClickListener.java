/*
 * Opens the web view screen for a tapped row by putting that row's User into the intent under the
 * "obj" key, which the web view activity reads back with getSerializableExtra.
 */
package com.valmero.crickettweets;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmero.crickettweets.model.User;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainActivity activity;
	
	ItemClickListener(MainActivity activity) { // item click listener
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		User account = (User) adapter.getItemAtPosition(position);
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("obj", account);
		activity.startActivity(intent);
	}

}
