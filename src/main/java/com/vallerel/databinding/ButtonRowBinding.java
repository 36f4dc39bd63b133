/*
 * Holds an action button, a close button and a title text from a constraint layout; the layout
 * argument is taken but not stored, so the binding offers no root.
 */
package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.views.custom.TextView;

public final class ButtonRowBinding {
  public final Button actionButton;

  public final ImageButton closeButton;

  public final TextView titleText;

  public ButtonRowBinding(ConstraintLayout layout, Button actionButton, ImageButton closeButton, TextView titleText) {
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }
}
