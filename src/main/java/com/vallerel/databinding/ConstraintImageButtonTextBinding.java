package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.views.custom.TextView;

/**
 * Keeps the root along with an action button, an icon and a title.
 */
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
}
