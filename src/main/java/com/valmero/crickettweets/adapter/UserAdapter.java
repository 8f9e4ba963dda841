/*
 * Backs a list of User rows that shows each user's name, and supports live name search through
 * UserFilter. The constructor keeps two copies of the given list. originalList stays the full set.
 * UserFilter replaces displayedList and the adapter's own items each time it publishes a search
 * result. getView indexes into displayedList, so the adapter's item count must stay equal to that
 * list's size.
 */
package com.valmero.crickettweets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valmero.crickettweets.R;
import com.valmero.crickettweets.model.User;

import java.util.ArrayList;

public final class UserAdapter extends ArrayAdapter<User> {

    Context context;
    int layoutResId;
    ArrayList<User> originalList, displayedList;
    Filter filter;
    View rowView;

    public UserAdapter(Context c, ArrayList<User> l) {
        super(c, R.layout.row_user_list, l);
        context = c;
        layoutResId = R.layout.row_user_list;
        // This is copied so that filtering, which clears the adapter's items, never shrinks the
        // full set that searches run against.
        originalList = new ArrayList<User>(l);
        displayedList = new ArrayList<User>(l);
    }


    @Override
    public final Filter getFilter() {

        if (filter == null) {
            filter = new UserFilter(this);
        }
        return filter;
    }


    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {

        rowView = convertView;
        ViewHolder holder;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(layoutResId, parent, false);

            holder = new ViewHolder();
            holder.nameView = (TextView) rowView.findViewById(R.id.tv_name);
            rowView.setTag(holder);

        } else {
            holder = (ViewHolder) rowView.getTag();
        }


        User u = displayedList.get(pos);

        holder.nameView.setText(u.getName());
        return rowView;

    }
}
