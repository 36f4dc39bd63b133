/*
 * Wraps the rewards join dialog's layout in an object holding its LinearLayout root and five child
 * views. Unlike the other bindings here, the lookups happen in the constructor, and each
 * findViewById result takes its type from the field it is assigned to. bind only casts the root
 * and hands it to the constructor, and both inflate overloads end in bind.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The rewards join info dialog (loyalty.view.LoyaltyJoinInfoDialog): the rewards logo, create a profile, sign in to join, the terms link, dismiss.
 */
public final class FragmentLoyaltyInfoJoinBinding {
  public final LinearLayout root;
  public final ImageButton dismissButton;
  public final ImageView logoImage;
  public final Button createProfileButton;
  public final TextView signInText;
  public final TextView termsText;

  /**
   * A missing id leaves its field null. A view of the wrong class under an id throws
   * ClassCastException at the assignment, so binding fails as a whole.
   */
  private FragmentLoyaltyInfoJoinBinding(LinearLayout root) {
    this.root = root;
    this.dismissButton = root.findViewById(R.id.dismiss_button);
    this.logoImage = root.findViewById(R.id.logo_image);
    this.createProfileButton = root.findViewById(R.id.create_profile_button);
    this.signInText = root.findViewById(R.id.sign_in_text);
    this.termsText = root.findViewById(R.id.terms_text);
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentLoyaltyInfoJoinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Inflating against parent with
   * attachToRoot false gives the root parent's layout params while still returning the root
   * itself.
   */
  public static FragmentLoyaltyInfoJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_info_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoyaltyInfoJoinBinding bind(View root) {
    return new FragmentLoyaltyInfoJoinBinding((LinearLayout) root);
  }
}
