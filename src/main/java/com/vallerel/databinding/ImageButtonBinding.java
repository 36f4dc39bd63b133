package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.vallerel.R;

/**
 * The carryout tips info sheet (image_button): its close button.
 */
public final class ImageButtonBinding {
  public final LinearLayout root;
  public final ImageButton iconButton;

  public ImageButtonBinding(LinearLayout root, ImageButton iconButton) {
    this.root = root;
    this.iconButton = iconButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ImageButtonBinding((LinearLayout) root, root.findViewById(R.id.iconButton));
  }
}
