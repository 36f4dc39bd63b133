/*
 * Holds an icon, a title of the custom TextView type and a subtitle of the platform TextView; the
 * constructor takes the title before the subtitle and keeps no root.
 */
package com.vallerel.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.views.custom.TextView;

public final class ImageTextPairBinding {
  public final ImageView iconImage;

  public final android.widget.TextView subtitleText;

  public final TextView titleText;

  public ImageTextPairBinding(ConstraintLayout layout, ImageView iconImage, TextView titleText, android.widget.TextView subtitleText) {
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
