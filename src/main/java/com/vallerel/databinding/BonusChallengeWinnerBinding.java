package com.vallerel.databinding;

import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.bralenor.views.custom.TextView;

/**
 * The bonus challenge winner banner (view_bonus_challenge_winner): its title and the three images that slide across it.
 */
public final class BonusChallengeWinnerBinding {
  public final CoordinatorLayout root;
  public final ImageView leftImage;
  public final TextView titleView;
  public final ImageView rightImage;
  public final ImageView bottomImage;

  public BonusChallengeWinnerBinding(CoordinatorLayout root, ImageView leftImage, TextView titleView, ImageView rightImage,
      ImageView bottomImage) {
    this.root = root;
    this.leftImage = leftImage;
    this.titleView = titleView;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
  }
}
