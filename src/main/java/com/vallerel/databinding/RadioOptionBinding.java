/*
 * Holds two radio buttons, an icon and a custom-type label; the constructor takes the icon first,
 * puts the label between the two radio buttons, and keeps no root.
 */
package com.vallerel.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.bralenor.views.custom.TextView;

public final class RadioOptionBinding {
  public final RadioButton firstRadio;

  public final ImageView iconImage;

  public final TextView labelText;

  public final RadioButton secondRadio;

  public RadioOptionBinding(ImageView iconImage, RadioButton firstRadio, TextView labelText, RadioButton secondRadio) {
    this.iconImage = iconImage;
    this.firstRadio = firstRadio;
    this.labelText = labelText;
    this.secondRadio = secondRadio;
  }
}
