package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bralenor.views.custom.TextView;

/**
 * Binding for a constraint layout root holding an icon and a label.
 */
public final class InflatedImageTextBinding {
  public final ImageView iconImage;

  public final TextView labelText;

  public final ConstraintLayout rootView;

  public InflatedImageTextBinding(ConstraintLayout rootView, ImageView iconImage, TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /**
   * Inflates with no parent, so layout params from the root's XML are not applied until it is
   * added to a parent.
   */
  public static InflatedImageTextBinding inflate(LayoutInflater inflater) {
    int i;
    // The root must be a ConstraintLayout, or the cast on return throws ClassCastException.
    View view = inflater.inflate(2131624487, null, false);
    ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131429999);
    if (iconImage != null) {
      TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131430001);
      if (textView != null)
        return new InflatedImageTextBinding((ConstraintLayout)view, iconImage, textView); 
      // The icon is checked first, so if both views are missing the icon's ID is reported.
      i = 2131430001;
    } else {
      i = 2131429999;
    } 
    // Reports the missing ID by resource name so the message is readable.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
