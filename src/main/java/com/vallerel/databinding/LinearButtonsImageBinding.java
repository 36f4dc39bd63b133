package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Keeps the linear layout root along with two buttons and an image.
 */
public final class LinearButtonsImageBinding {
  public final Button primaryButton;

  public final LinearLayout rootLayout;

  public final Button secondaryButton;

  public final ImageView iconImage;

  public LinearButtonsImageBinding(LinearLayout rootLayout, Button primaryButton, Button secondaryButton, ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
  }
}
