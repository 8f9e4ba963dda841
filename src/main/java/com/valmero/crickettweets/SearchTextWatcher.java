/*
 * Filters the main list as the search text changes by passing the current text to the filter of
 * whatever adapter the list holds; the before and after callbacks do nothing.
 */
package com.valmero.crickettweets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

final class SearchTextWatcher implements TextWatcher {
	
	final MainActivity activity;
	
	SearchTextWatcher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The list's adapter must implement Filterable, or the cast below throws
		// ClassCastException.
		if (!(s.equals("")))
			((Filterable) activity.listView.getAdapter())
				.getFilter().filter(s);
	}

}
