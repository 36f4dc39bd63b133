/*
 * Holds a primary and a secondary button taken from a constraint layout; the layout itself is not
 * kept, so no root is exposed.
 */
package com.vallerel.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTwoButtonBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public ConstraintTwoButtonBinding(ConstraintLayout layout, Button primaryButton, Button secondaryButton) {
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
