/*
 * Caches a row's name TextView so findViewById runs once per inflated row.
 */
package com.valmero.crickettweets.adapter;

import android.widget.TextView;

final class ViewHolder {

    TextView nameView;

}
