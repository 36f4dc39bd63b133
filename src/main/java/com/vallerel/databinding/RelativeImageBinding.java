/*
 * Holds a relative layout root and the image button inside it, both set once by the constructor.
 */
package com.vallerel.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

public final class RelativeImageBinding {
  public final ImageButton iconButton;

  public final RelativeLayout rootView;

  public RelativeImageBinding(RelativeLayout rootView, ImageButton iconButton) {
    this.rootView = rootView;
    this.iconButton = iconButton;
  }
}
