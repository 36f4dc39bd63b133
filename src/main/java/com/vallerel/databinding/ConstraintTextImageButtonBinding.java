package com.vallerel.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps a title and a close button; the layout argument is not stored.
 */
public final class ConstraintTextImageButtonBinding {
  public final ImageButton closeButton;

  public final TextView titleText;

  public ConstraintTextImageButtonBinding(ConstraintLayout layout, TextView titleText, ImageButton closeButton) {
    this.titleText = titleText;
    this.closeButton = closeButton;
  }
}
