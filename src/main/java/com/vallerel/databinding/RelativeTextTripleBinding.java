/*
 * Inflates a relative layout and keeps its root with three platform text views, bound by id in
 * first, second, third order.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeTextTripleBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final RelativeLayout rootLayout;

  public final TextView thirdText;

  public RelativeTextTripleBinding(RelativeLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /** Inflates layout view_tracker_order_list (not attached unless asked) and binds its views. */
  public static RelativeTextTripleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; when attachToParent is true the view is appended to parent
    // afterwards, and the lookups below still run on the new root.
    View root = inflater.inflate(com.vallerel.R.layout.view_tracker_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The arguments share one type, so swapping two ids compiles but binds the wrong text; absent
    // ids give null fields.
    return new RelativeTextTripleBinding((RelativeLayout) root, root.findViewById(com.vallerel.R.id.first_text), root.findViewById(com.vallerel.R.id.second_text), root.findViewById(com.vallerel.R.id.third_text));
  }
}
