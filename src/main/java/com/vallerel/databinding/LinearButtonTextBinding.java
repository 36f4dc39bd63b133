/*
 * Inflates a linear layout and keeps its root with one button and two custom text views.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * Keeps a button and two text views, and the layout root (layout fragment_delivery_insurance: the tracker's delivery
 * insurance block).
 */
public final class LinearButtonTextBinding {
  public final Button actionButton;

  public final TextView detailText;

  public final TextView titleText;

  public final LinearLayout root;

  public LinearButtonTextBinding(LinearLayout layout, Button actionButton, TextView titleText, TextView detailText) {
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.detailText = detailText;
    this.root = layout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static LinearButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; when attachToParent is true the view is then added as
    // parent's last child, so the root kept below is the new layout either way.
    View root = inflater.inflate(R.layout.fragment_delivery_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The constructor takes the title before the detail; the root must be a LinearLayout or the
    // cast throws, and an absent id leaves its field null.
    return new LinearButtonTextBinding((LinearLayout) root, root.findViewById(R.id.action_button), root.findViewById(R.id.title_text),
        root.findViewById(R.id.detail_text));
  }
}
