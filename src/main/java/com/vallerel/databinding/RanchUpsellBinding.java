/*
 * Binds the ranch upsell dialog layout, keeping its LinearLayout root and four child views.
 * inflate builds the hierarchy, optionally adds it to a parent, and calls bind, which looks up
 * each view once and passes them to the private constructor in parameter order.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The builder's ranch dip upsell dialog (product.builder.dialog.RanchUpsellDialog): the dip's image and price, add and no-thanks buttons.
 */
public final class RanchUpsellBinding {
  public final LinearLayout root;
  public final ImageView iconImage;
  public final TextView priceText;
  public final Button primaryButton;
  public final Button secondaryButton;

  /**
   * primaryButton and secondaryButton share a type, so swapping them in bind would compile but
   * swap the two actions.
   */
  private RanchUpsellBinding(LinearLayout root, ImageView iconImage, TextView priceText, Button primaryButton, Button secondaryButton) {
    this.root = root;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static RanchUpsellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static RanchUpsellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranch_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException; a missing child id leaves its
   * field null.
   */
  public static RanchUpsellBinding bind(View root) {
    return new RanchUpsellBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.icon_image),
        (TextView) root.findViewById(R.id.price_text),
        (Button) root.findViewById(R.id.primary_button),
        (Button) root.findViewById(R.id.secondary_button));
  }
}
