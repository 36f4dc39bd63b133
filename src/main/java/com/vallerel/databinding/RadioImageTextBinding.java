/*
 * Holds a radio button, an icon and a label; no root view is taken or kept, and the constructor
 * sets each field once.
 */
package com.vallerel.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioImageTextBinding {
  public final RadioButton radioButton;

  public final ImageView iconImage;

  public final TextView labelText;

  public RadioImageTextBinding(RadioButton radioButton, ImageView iconImage, TextView labelText) {
    this.radioButton = radioButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
