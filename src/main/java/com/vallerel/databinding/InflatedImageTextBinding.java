/*
 * Inflates a layout and checks that its icon and label exist, returning a binding with the root or
 * throwing when either is absent.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bralenor.views.custom.TextView;

public final class InflatedImageTextBinding {
  public final ImageView iconImage;

  public final TextView labelText;

  public final ConstraintLayout rootView;

  public InflatedImageTextBinding(ConstraintLayout rootView, ImageView iconImage, TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public static InflatedImageTextBinding inflate(LayoutInflater inflater) {
    int missingId;
    View view = inflater.inflate(com.vallerel.R.layout.view_swap_service_method, null, false);
    // findChildViewById looks only among the root's descendants and returns null on no match; the
    // icon is checked first, so if both are missing the error names the icon id.
    ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, com.vallerel.R.id.swap_service_method_iv_icon);
    if (iconImage != null) {
      TextView textView = (TextView)ViewBindings.findChildViewById(view, com.vallerel.R.id.swap_service_method_tv_label);
      if (textView != null)
        return new InflatedImageTextBinding((ConstraintLayout)view, iconImage, textView); 
      missingId = com.vallerel.R.id.swap_service_method_tv_label;
    } else {
      missingId = com.vallerel.R.id.swap_service_method_iv_icon;
    } 
    // The resource name lookup happens only on failure, so the message carries the full id name of
    // the first absent view rather than a bare number.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
