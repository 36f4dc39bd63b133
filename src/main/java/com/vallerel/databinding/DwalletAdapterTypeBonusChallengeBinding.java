/*
 * Collects the bonus challenge card's views from an inflated dwallet_adapter_type_bonus_challenge
 * root into typed fields. There is no inflate: bind takes a root made elsewhere, and the private
 * constructor looks up every child once, so code that fills the card reuses these references
 * instead of searching again. The five order-count views are separate fields of distinct component
 * types, one per count from one to five.
 */
package com.vallerel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bralenor.digitalwallet.components.BonusChallengePressStartButton;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeFiveOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeFourOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeOneOrder;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeThreeOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeTwoOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeWinnerComponent;
import com.vallerel.R;

/**
 * The digital wallet's bonus challenge card (dwallet_adapter_type_bonus_challenge): titles, the press-start button, the
 * order rows for one to five orders, the winner banner, the description, the order button and the expandable footer.
 */
public final class DwalletAdapterTypeBonusChallengeBinding {
  public final ConstraintLayout root;
  public final TextView dwBonusChallengeTitle;
  public final TextView dwBonusChallengeWinnerTitle;
  public final TextView dwBonusChallengeSubtitle;
  public final BonusChallengePressStartButton dwBonusChallengePressStartButton;
  public final BonusChallengeOneOrder dwBonusChallengeOneOrder;
  public final BonusChallengeTwoOrders dwBonusChallengeTwoOrders;
  public final BonusChallengeThreeOrders dwBonusChallengeThreeOrders;
  public final BonusChallengeFourOrders dwBonusChallengeFourOrders;
  public final BonusChallengeFiveOrders dwBonusChallengeFiveOrders;
  public final BonusChallengeWinnerComponent dwBonusWinnerButton;
  public final TextView dwBonusChallengeDescription;
  public final Button dwBonusChallengeButton;
  /**
   * Kept as a plain View, so only View methods are available on the footer section without a cast.
   */
  public final View dwBonusChallengeFooterSection;
  /**
   * The footer's expandable title and description are separate TextViews, looked up independently
   * of the footer section view.
   */
  public final TextView dwBonusChallengeFooterExpandableTitle;
  public final TextView dwBonusChallengeFooterExpandableDescription;

  /**
   * Each lookup infers its type from the field it is assigned to, so a layout view of another
   * class throws ClassCastException here, and a missing id leaves the field null.
   */
  private DwalletAdapterTypeBonusChallengeBinding(ConstraintLayout root) {
    this.root = root;
    this.dwBonusChallengeTitle = root.findViewById(R.id.dw_bonus_challenge_title);
    this.dwBonusChallengeWinnerTitle = root.findViewById(R.id.dw_bonus_challenge_winner_title);
    this.dwBonusChallengeSubtitle = root.findViewById(R.id.dw_bonus_challenge_subtitle);
    this.dwBonusChallengePressStartButton = root.findViewById(R.id.dw_bonus_challenge_press_start_button);
    // Each of the five order fields has its own component class, so the layout must use that class
    // or a subclass at each id.
    this.dwBonusChallengeOneOrder = root.findViewById(R.id.dw_bonus_challenge_one_order);
    this.dwBonusChallengeTwoOrders = root.findViewById(R.id.dw_bonus_challenge_two_orders);
    this.dwBonusChallengeThreeOrders = root.findViewById(R.id.dw_bonus_challenge_three_orders);
    this.dwBonusChallengeFourOrders = root.findViewById(R.id.dw_bonus_challenge_four_orders);
    this.dwBonusChallengeFiveOrders = root.findViewById(R.id.dw_bonus_challenge_five_orders);
    this.dwBonusWinnerButton = root.findViewById(R.id.dw_bonus_winner_button);
    this.dwBonusChallengeDescription = root.findViewById(R.id.dw_bonus_challenge_description);
    this.dwBonusChallengeButton = root.findViewById(R.id.dw_bonus_challenge_button);
    this.dwBonusChallengeFooterSection = root.findViewById(R.id.dw_bonus_challenge_footer_section);
    this.dwBonusChallengeFooterExpandableTitle = root.findViewById(R.id.dw_bonus_challenge_footer_expandable_title);
    this.dwBonusChallengeFooterExpandableDescription = root.findViewById(R.id.dw_bonus_challenge_footer_expandable_description);
  }

  /** Binds the card's views inside an inflated dwallet_adapter_type_bonus_challenge. */
  public static DwalletAdapterTypeBonusChallengeBinding bind(View view) {
    // The root must be a ConstraintLayout, or the cast throws before any lookup runs.
    return new DwalletAdapterTypeBonusChallengeBinding((ConstraintLayout) view);
  }
}
