package com.vallerel.databinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only the icon button; the layout argument is not stored.
 */
public final class ImageButtonBinding {
  public final ImageButton iconButton;

  public ImageButtonBinding(ConstraintLayout layout, ImageButton iconButton) {
    this.iconButton = iconButton;
  }
}
