package com.bralenor.adapters;

import android.content.Context;

import java.util.List;

/**
 * The order timing spinners' adapter (dates, then the times of the chosen date): the caller keeps
 * the list and calls notifyDataSetChanged when it refills it.
 */
public class DateTimeAdapter extends SimpleSpinnerSpaceAdapter {

    public DateTimeAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
    }
}
