package com.vallerel.databinding;

import com.bralenor.views.custom.TextView;

/**
 * Holds a title and a subtitle text; no root view is kept.
 */
public final class TextPairBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  public TextPairBinding(TextView titleText, TextView subtitleText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
