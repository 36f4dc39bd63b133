/*
 * Inflates a coordinator layout and keeps its root together with two images and a title text.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.vallerel.R;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bralenor.views.custom.TextView;

public final class CoordinatorImagePairBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final CoordinatorLayout rootLayout;

  public final TextView titleText;

  public CoordinatorImagePairBinding(CoordinatorLayout rootLayout, ImageView firstImage, ImageView secondImage, TextView titleText) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  /** The one-order bonus challenge row (view_bonus_challenge_orders_one): the order image, the gradient background, the title. */
  public static CoordinatorImagePairBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no layout params, and the view
    // stays detached.
    View root = inflater.inflate(R.layout.view_bonus_challenge_orders_one, null, false);
    // The root must be a CoordinatorLayout; the first two ids fill firstImage and secondImage in
    // that order, and an absent id leaves its field null.
    return new CoordinatorImagePairBinding((CoordinatorLayout) root, root.findViewById(R.id.bonus_challenge_orders_section_one),
        root.findViewById(R.id.bonus_challenge_button_background), root.findViewById(R.id.bonus_challenge_order_title_one));
  }
}
