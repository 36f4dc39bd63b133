package com.vallerel.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.bralenor.views.custom.TextView;

/**
 * Keeps a button and two text views; the layout root passed in is not stored.
 */
public final class LinearButtonTextBinding {
  public final Button actionButton;

  public final TextView detailText;

  public final TextView titleText;

  public LinearButtonTextBinding(LinearLayout layout, Button actionButton, TextView titleText, TextView detailText) {
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.detailText = detailText;
  }
}
