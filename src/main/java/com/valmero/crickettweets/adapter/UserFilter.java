/*
 * Narrows the users shown by UserAdapter to those whose name contains the typed text, ignoring
 * case. performFiltering builds a new list from the adapter's originalList. publishResults then
 * installs that list as displayedList and refills the adapter's items from it.
 */
package com.valmero.crickettweets.adapter;

import android.widget.Filter;

import com.valmero.crickettweets.model.User;

import java.util.ArrayList;

public final class UserFilter extends Filter {

    final UserAdapter adapter;

    public UserFilter(UserAdapter a) {
        super();
        adapter = a;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence chars) {
        FilterResults results = new FilterResults();

        String filterString = chars == null ? null : chars.toString().toLowerCase();

		// A null or empty query yields a copy of the whole originalList, which restores every
		// user. Otherwise each name is lowercased and matched by substring: query "RIC" becomes
		// "ric", which keeps "Cricket Club" but drops "Bowlers".
		if (!(filterString == null || filterString.length() == 0)) {
            ArrayList<User> allUsers = new ArrayList<User>(adapter.originalList);

			// add filtered items to a temporary list
			ArrayList<User> tempList = new ArrayList<User>();

			int count = allUsers.size();
			for (int i = 0; i < count; i++) {
                User entry = allUsers.get(i);

                String name = entry.getName().toLowerCase();

				if (name.contains(filterString)) {
					tempList.add(entry);
				}
			}

			results.values = tempList;
			results.count = tempList.size();
		} else {
            ArrayList<User> allUsers = new ArrayList<User>(
                    adapter.originalList);

			results.values = allUsers;
			results.count = allUsers.size();
		}

		return results;

    }
	
	/*
	 * (non-Javasdoc)
	 * 
	 * @see
	 * android.widget.Filter#publishResults(java.lang.CharSequence,
	 * android.widget.Filter.FilterResults)
	 */

    @Override
    @SuppressWarnings("unchecked")
    protected final void publishResults(CharSequence constraint,
                                        FilterResults results) {
        // Add the filtered list to displayedList
        adapter.displayedList = (ArrayList<User>) results.values;

        // remove and add data
        adapter.clear();
        // clear() runs first so the adapter's count ends equal to displayedList's size, which
        // getView relies on when it indexes by position.
        int size = adapter.displayedList.size();
        for (int i = 0; i < size; i++) {
            User entry = adapter.displayedList.get(i);
            adapter.add(entry);
        }

    }
}
