/*
 * Holds a primary button and a close image button built over a constraint layout; the constructor
 * takes them in primary-then-close order and keeps no root.
 */
package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintButtonPairBinding {
  public final ImageButton closeButton;

  public final Button primaryButton;

  public ConstraintButtonPairBinding(ConstraintLayout layout, Button primaryButton, ImageButton closeButton) {
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
  }
}
