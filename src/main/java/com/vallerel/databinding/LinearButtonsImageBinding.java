/*
 * Inflates a linear layout and binds two buttons and an image from it, keeping the root for
 * getRoot.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallerel.R;

/**
 * Keeps the linear layout root along with two buttons and an image (layout linear_buttons_image).
 */
public final class LinearButtonsImageBinding {
  public final Button primaryButton;

  public final LinearLayout rootLayout;

  public final Button secondaryButton;

  public final ImageView iconImage;

  public LinearButtonsImageBinding(LinearLayout rootLayout, Button primaryButton, Button secondaryButton, ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static LinearButtonsImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes layout params; the explicit addView then appends
    // it when asked.
    View root = inflater.inflate(R.layout.linear_buttons_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both buttons share a type, so the primary and secondary ids must stay in this order; the
    // lookups search the new root only and give null for absent ids.
    return new LinearButtonsImageBinding((LinearLayout) root, root.findViewById(R.id.primary_button),
        root.findViewById(R.id.secondary_button), root.findViewById(R.id.icon_image));
  }
}
