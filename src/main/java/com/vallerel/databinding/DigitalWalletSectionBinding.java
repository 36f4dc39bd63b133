/*
 * Looks up the digital wallet's two section tabs under a root that was already inflated. Each tab
 * is a label, an underline view and a count badge, and the badge is wrapped in a SingleTextBinding
 * built from the badge view and its count text. There is no inflate, so callers pass bind a view
 * created elsewhere.
 */
package com.vallerel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.vallerel.R;

/**
 * The digital wallet's section tabs (digital_wallet_section): "my rewards" and "my deals", each with its underline and count badge.
 */
public final class DigitalWalletSectionBinding {
  public final LinearLayout root;
  public final TextView dwSectionMyRewards;
  public final View dwSectionMyRewardsBottomLine;
  public final SingleTextBinding dwSectionMyRewardsCountBadge;
  public final TextView dwSectionMyDeals;
  public final View dwSectionMyDealsBottomLine;
  public final SingleTextBinding dwSectionMyDealsCountBadge;

  private DigitalWalletSectionBinding(LinearLayout root) {
    this.root = root;
    this.dwSectionMyRewards = root.findViewById(R.id.dw_section_my_rewards);
    this.dwSectionMyRewardsBottomLine = root.findViewById(R.id.dw_section_my_rewards_bottom_line);
    // Both the badge and its count text are searched from root, not from the badge, so the pair is
    // matched only by id.
    this.dwSectionMyRewardsCountBadge = new SingleTextBinding(root.findViewById(R.id.dw_section_my_rewards_count_badge),
        root.findViewById(R.id.dw_section_my_rewards_count_text));
    this.dwSectionMyDeals = root.findViewById(R.id.dw_section_my_deals);
    this.dwSectionMyDealsBottomLine = root.findViewById(R.id.dw_section_my_deals_bottom_line);
    this.dwSectionMyDealsCountBadge = new SingleTextBinding(root.findViewById(R.id.dw_section_my_deals_count_badge),
        root.findViewById(R.id.dw_section_my_deals_count_text));
  }

  /** Binds the tabs inside an inflated digital_wallet_section. */
  public static DigitalWalletSectionBinding bind(View view) {
    // The cast requires the layout's root to be a LinearLayout, otherwise it throws
    // ClassCastException.
    return new DigitalWalletSectionBinding((LinearLayout) view);
  }
}
