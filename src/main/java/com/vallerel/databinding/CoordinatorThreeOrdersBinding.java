/*
 * Inflates the three-order bonus challenge layout and keeps its background image, three slot views
 * and three title views in fields. It reads the same ids as the four- and five-order bindings, but
 * names its fields differently: the root is rootLayout, the slots are orderView fields, and only
 * the first title keeps the bonusChallenge prefix.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.vallerel.R;

/**
 * The three-order bonus challenge row (view_bonus_challenge_orders_three): a gradient background, three order slots and their titles.
 */
public final class CoordinatorThreeOrdersBinding {
  /**
   * Top view of the inflated layout, attached to no parent; the caller adds it.
   */
  public final CoordinatorLayout rootLayout;
  public final ImageView bonusChallengeButtonBackground;
  public final View orderViewOne;
  public final TextView bonusChallengeOrderTitleOne;
  public final View orderViewTwo;
  public final TextView orderTitleTwo;
  public final View orderViewThree;
  public final TextView orderTitleThree;

  public CoordinatorThreeOrdersBinding(CoordinatorLayout rootLayout, ImageView bonusChallengeButtonBackground, View orderViewOne, TextView bonusChallengeOrderTitleOne, View orderViewTwo, TextView orderTitleTwo, View orderViewThree, TextView orderTitleThree) {
    this.rootLayout = rootLayout;
    this.bonusChallengeButtonBackground = bonusChallengeButtonBackground;
    this.orderViewOne = orderViewOne;
    this.bonusChallengeOrderTitleOne = bonusChallengeOrderTitleOne;
    this.orderViewTwo = orderViewTwo;
    this.orderTitleTwo = orderTitleTwo;
    this.orderViewThree = orderViewThree;
    this.orderTitleThree = orderTitleThree;
  }

  /**
   * The null parent means the root's layout_ attributes take effect only once a container adds it.
   * Constructor arguments run background first, then each slot followed by its title.
   */
  public static CoordinatorThreeOrdersBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_bonus_challenge_orders_three, null, false);
    return new CoordinatorThreeOrdersBinding((CoordinatorLayout) root, root.findViewById(R.id.bonus_challenge_button_background), root.findViewById(R.id.bonus_challenge_orders_section_one), root.findViewById(R.id.bonus_challenge_order_title_one), root.findViewById(R.id.bonus_challenge_orders_section_two), root.findViewById(R.id.bonus_challenge_order_title_two), root.findViewById(R.id.bonus_challenge_orders_section_three), root.findViewById(R.id.bonus_challenge_order_title_three));
  }
}
