/*
 * Inflates the rewards auto-enrolment dialog layout and keeps its LinearLayout root and four child
 * views in public fields. The three-argument inflate is the only factory and does the id lookups
 * itself. There is no bind method and no getRoot, so callers read the root field directly.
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
 * The rewards auto-enrolment dialog (dialog_loyalty_auto_enrolled, shown by LoyaltyAutoEnrolledDialog): its close icon, the
 * "great news" line, the terms text with its links and the dismiss button.
 */
public final class LoyaltyAutoEnrolledDialogBinding {
  public final LinearLayout root;
  public final ImageView closeButton;
  public final TextView greatNewsText;
  public final TextView termsText;
  public final Button dismissButton;

  /**
   * Public, so a caller already holding the five views can build the binding without inflating;
   * the arguments are stored as given.
   */
  public LoyaltyAutoEnrolledDialogBinding(LinearLayout root, ImageView closeButton, TextView greatNewsText, TextView termsText,
      Button dismissButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.greatNewsText = greatNewsText;
    this.termsText = termsText;
    this.dismissButton = dismissButton;
  }

  /**
   * parent may be null only when attachToParent is false. Inflating against parent with
   * attachToRoot false returns the layout's own root with layout params taken from parent.
   */
  public static LoyaltyAutoEnrolledDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loyalty_auto_enrolled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each findViewById result takes its type from the matching constructor parameter. A view of
    // another class under that id throws ClassCastException, and a missing id gives null.
    return new LoyaltyAutoEnrolledDialogBinding((LinearLayout) root, root.findViewById(R.id.close_button),
        root.findViewById(R.id.great_news_text), root.findViewById(R.id.terms_text), root.findViewById(R.id.dismiss_button));
  }
}
