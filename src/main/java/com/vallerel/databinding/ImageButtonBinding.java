/*
 * Inflates a small constraint layout holding one image button and keeps both the button and the
 * root.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallerel.R;

/**
 * Keeps the icon button and the layout (root) of image_button (the carryout tips info sheet).
 */
public final class ImageButtonBinding {
  public final ImageButton iconButton;
  public final ConstraintLayout root;

  public ImageButtonBinding(ConstraintLayout layout, ImageButton iconButton) {
    this.iconButton = iconButton;
    this.root = layout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; addView follows when attachToParent is true, placing
    // the view last among parent's children.
    View root = inflater.inflate(R.layout.image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id lookup runs on the inflated root either way, not on parent.
    return new ImageButtonBinding((ConstraintLayout) root, root.findViewById(R.id.iconButton));
  }
}
