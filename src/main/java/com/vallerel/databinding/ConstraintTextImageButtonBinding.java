/*
 * Binds an already inflated view into a title text and a close image button; the root is cast to
 * ConstraintLayout but not kept.
 */
package com.vallerel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextImageButtonBinding {
  public final ImageButton closeButton;

  public final TextView titleText;

  public ConstraintTextImageButtonBinding(ConstraintLayout layout, TextView titleText, ImageButton closeButton) {
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  /** The binding of an inflated constraint_text_image_button layout. */
  public static ConstraintTextImageButtonBinding bind(View rootView) {
    // The lookups search from rootView down, and an absent id leaves that field null rather than
    // throwing.
    return new ConstraintTextImageButtonBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.vallerel.R.id.title_text), rootView.findViewById(com.vallerel.R.id.close_button));
  }
}
