/*
 * Holds a title, a subtitle and two buttons from a relative layout; the constructor takes the
 * texts before the buttons and does not keep the layout.
 */
package com.vallerel.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeTwoButtonBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public RelativeTwoButtonBinding(RelativeLayout layout, TextView titleText, TextView subtitleText, Button primaryButton, Button secondaryButton) {
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
