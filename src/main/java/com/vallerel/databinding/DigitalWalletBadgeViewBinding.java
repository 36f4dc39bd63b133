package com.vallerel.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.bralenor.views.custom.TextView;

/**
 * The digital wallet offer badge (digital_wallet_badge_view, built by DigitalWalletBadge): the challenge image, the lock icon,
 * the member-only group and its title.
 */
public final class DigitalWalletBadgeViewBinding {
  public final CoordinatorLayout root;
  public final ImageView dwBadgeImageIv;
  public final ImageView dwBadgeIcon;
  public final Group dwBadgeMemberOnly;
  public final TextView dwBadgeTitle;

  public DigitalWalletBadgeViewBinding(CoordinatorLayout root, ImageView dwBadgeImageIv, ImageView dwBadgeIcon, Group dwBadgeMemberOnly,
      TextView dwBadgeTitle) {
    this.root = root;
    this.dwBadgeImageIv = dwBadgeImageIv;
    this.dwBadgeIcon = dwBadgeIcon;
    this.dwBadgeMemberOnly = dwBadgeMemberOnly;
    this.dwBadgeTitle = dwBadgeTitle;
  }
}
