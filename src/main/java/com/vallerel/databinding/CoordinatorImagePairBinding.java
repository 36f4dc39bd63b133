package com.vallerel.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bralenor.views.custom.TextView;

/**
 * Keeps the coordinator root, two images and a title, each set once in the constructor.
 */
public final class CoordinatorImagePairBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final CoordinatorLayout rootLayout;

  public final TextView titleText;

  public CoordinatorImagePairBinding(CoordinatorLayout rootLayout, ImageView firstImage, ImageView secondImage, TextView titleText) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }
}
