/*
 * Binds the you_tip_we_tip_dialog layout. inflate builds it, and bind collects the close button,
 * description, promo code and terms link by id into final fields on a LinearLayout root.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The tracker's You Tip, We Tip dialog (tracker.fragment.YouTipWeTipDialogFragment): the offer's description and promo code, the terms link and the close button.
 */
public final class YouTipWeTipDialogBinding {
  public final LinearLayout root;
  public final ImageButton youTipWeTipCloseButton;
  public final TextView youTipWeTipDescription;
  public final TextView youTipWeTipPromoCode;
  public final TextView youTipWeTipTermsLink;

  private YouTipWeTipDialogBinding(LinearLayout root, ImageButton youTipWeTipCloseButton, TextView youTipWeTipDescription, TextView youTipWeTipPromoCode, TextView youTipWeTipTermsLink) {
    this.root = root;
    this.youTipWeTipCloseButton = youTipWeTipCloseButton;
    this.youTipWeTipDescription = youTipWeTipDescription;
    this.youTipWeTipPromoCode = youTipWeTipPromoCode;
    this.youTipWeTipTermsLink = youTipWeTipTermsLink;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static YouTipWeTipDialogBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams. With attach false, addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  public static YouTipWeTipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies LayoutParams, then adds the view
    // itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.you_tip_we_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YouTipWeTipDialogBinding bind(View root) {
    // The root must be a LinearLayout and the close view an ImageButton, or a cast throws. A
    // missing id passes null to the constructor without failing.
    return new YouTipWeTipDialogBinding((LinearLayout) root,
        (ImageButton) root.findViewById(R.id.you_tip_we_tip_close_button),
        (TextView) root.findViewById(R.id.you_tip_we_tip_description),
        (TextView) root.findViewById(R.id.you_tip_we_tip_promo_code),
        (TextView) root.findViewById(R.id.you_tip_we_tip_terms_link));
  }
}
