/*
 * Holds a custom-type title text and a plain divider view, taken in that order; no root is kept.
 */
package com.vallerel.databinding;

import android.view.View;

import com.bralenor.views.custom.TextView;

public final class TextViewDividerBinding {
  public final View dividerView;

  public final TextView titleText;

  public TextViewDividerBinding(TextView titleText, View dividerView) {
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
