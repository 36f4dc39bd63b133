/*
 * Inflates a layout and keeps its root constraint layout together with an action button, an icon
 * image and a title text.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.views.custom.TextView;

public final class ConstraintImageButtonTextBinding {
  public final Button actionButton;

  public final ImageView iconImage;

  public final ConstraintLayout rootView;

  public final TextView titleText;

  public ConstraintImageButtonTextBinding(ConstraintLayout rootView, Button actionButton, ImageView iconImage, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /** Inflates layout dialog_loyalty_create_profile_tracker (not attached unless asked) and binds its views. */
  public static ConstraintImageButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params; the
    // view is added afterwards, as parent's last child, only when asked.
    View root = inflater.inflate(com.vallerel.R.layout.dialog_loyalty_create_profile_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout or the cast throws; an id not found leaves the matching
    // field null.
    return new ConstraintImageButtonTextBinding((ConstraintLayout) root, root.findViewById(com.vallerel.R.id.action_button), root.findViewById(com.vallerel.R.id.icon_image), root.findViewById(com.vallerel.R.id.title_text));
  }
}
