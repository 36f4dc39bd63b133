/*
 * Inflates the four-order bonus challenge layout and keeps its background image, four slot views
 * and four title views in fields. Its ids and field names match the first four pairs of the
 * five-order binding.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.vallerel.R;

/**
 * The four-order bonus challenge row (view_bonus_challenge_orders_four): a gradient background, four order slots and their titles.
 */
public final class BonusChallengeFourOrdersBinding {
  /**
   * Returned unattached by inflate; the caller adds it to its container.
   */
  public final CoordinatorLayout root;
  public final ImageView fadeBonusChallengeOrders;
  public final View orderOne;
  public final TextView orderTitleOne;
  public final View orderTwo;
  public final TextView orderTitleTwo;
  public final View orderThree;
  public final TextView orderTitleThree;
  public final View orderFour;
  public final TextView orderTitleFour;

  public BonusChallengeFourOrdersBinding(CoordinatorLayout root, ImageView fadeBonusChallengeOrders, View orderOne, TextView orderTitleOne, View orderTwo, TextView orderTitleTwo, View orderThree, TextView orderTitleThree, View orderFour, TextView orderTitleFour) {
    this.root = root;
    this.fadeBonusChallengeOrders = fadeBonusChallengeOrders;
    this.orderOne = orderOne;
    this.orderTitleOne = orderTitleOne;
    this.orderTwo = orderTwo;
    this.orderTitleTwo = orderTitleTwo;
    this.orderThree = orderThree;
    this.orderTitleThree = orderTitleThree;
    this.orderFour = orderFour;
    this.orderTitleFour = orderTitleFour;
  }

  /**
   * The null parent leaves the root's layout_ attributes unused until it is added somewhere. The
   * cast throws if the layout's top view is not a CoordinatorLayout, and an id missing from the
   * layout leaves its field null.
   */
  public static BonusChallengeFourOrdersBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_bonus_challenge_orders_four, null, false);
    return new BonusChallengeFourOrdersBinding((CoordinatorLayout) root, root.findViewById(R.id.bonus_challenge_button_background), root.findViewById(R.id.bonus_challenge_orders_section_one), root.findViewById(R.id.bonus_challenge_order_title_one), root.findViewById(R.id.bonus_challenge_orders_section_two), root.findViewById(R.id.bonus_challenge_order_title_two), root.findViewById(R.id.bonus_challenge_orders_section_three), root.findViewById(R.id.bonus_challenge_order_title_three), root.findViewById(R.id.bonus_challenge_orders_section_four), root.findViewById(R.id.bonus_challenge_order_title_four));
  }
}
