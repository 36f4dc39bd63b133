/*
 * Inflates or binds a layout and gathers its action button, close button and title into a binding
 * that also keeps the constraint-layout root. The inflate path ends in bind, which does the cast
 * and the id lookups.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * Keeps an action button, a close button and a title (layout dialog_emergency_pizza_activate_loyalty).
 */
public final class ConstraintButtonRowBinding {
  public final Button actionButton;

  public final ImageButton closeButton;

  public final TextView titleText;

  public final ConstraintLayout root;

  public ConstraintButtonRowBinding(ConstraintLayout layout, Button actionButton, ImageButton closeButton, TextView titleText) {
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.root = layout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ConstraintButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_emergency_pizza_activate_loyalty, parent, attachToParent);
    // When attached, the inflater returns parent rather than the new layout, so the new layout is
    // taken as parent's last child; e.g. with two children already present it sits at index 2.
    // Otherwise the returned view is the layout itself.
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  /**
   * Casts root to ConstraintLayout, so any other root type throws ClassCastException; findViewById
   * yields null for an absent id, leaving that field null.
   */
  public static ConstraintButtonRowBinding bind(View root) {
    return new ConstraintButtonRowBinding((ConstraintLayout) root, root.findViewById(R.id.action_button),
        root.findViewById(R.id.close_button), root.findViewById(R.id.title_text));
  }
}
