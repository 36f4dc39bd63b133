/*
 * ArrayAdapter builds both the closed spinner row, from the given layout, and the drop-down rows,
 * from the platform drop-down layout set in both constructors. space then pads any TextView result
 * equally on all four sides.
 */
package com.bralenor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A spinner adapter of plain strings whose rows (closed and dropped down) get the same padding on
 * every side.
 */
public class SimpleSpinnerSpaceAdapter extends ArrayAdapter<String> {

    /**
     * Scaled by display density. For example, 3.0 gives 36px, and 1.5 gives 18px, with any
     * fraction dropped by the int cast.
     */
    private static final int SPACE_DP = 12;

    public SimpleSpinnerSpaceAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public SimpleSpinnerSpaceAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return space(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return space(super.getDropDownView(position, convertView, parent));
    }

    private View space(View view) {
        // Views that are not TextViews are returned unpadded.
        if (view instanceof TextView) {
            int space = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density);
            // Padding is applied on every call, replacing the layout's own padding, including on
            // recycled views.
            view.setPadding(space, space, space, space);
        }
        return view;
    }
}
