/*
 * Inflates the two-order bonus challenge layout and keeps its background image, two slot views and
 * two title views in fields. The fields are named as in the three-order binding and read from the
 * same ids as the larger rows.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.vallerel.R;

/**
 * The two-order bonus challenge row (view_bonus_challenge_orders_two): a gradient background, two order slots and their titles.
 */
public final class CoordinatorTwoOrdersBinding {
  /**
   * Returned unattached by inflate; the caller places it in a container.
   */
  public final CoordinatorLayout rootLayout;
  public final ImageView bonusChallengeButtonBackground;
  public final View orderViewOne;
  public final TextView bonusChallengeOrderTitleOne;
  public final View orderViewTwo;
  public final TextView orderTitleTwo;

  public CoordinatorTwoOrdersBinding(CoordinatorLayout rootLayout, ImageView bonusChallengeButtonBackground, View orderViewOne, TextView bonusChallengeOrderTitleOne, View orderViewTwo, TextView orderTitleTwo) {
    this.rootLayout = rootLayout;
    this.bonusChallengeButtonBackground = bonusChallengeButtonBackground;
    this.orderViewOne = orderViewOne;
    this.bonusChallengeOrderTitleOne = bonusChallengeOrderTitleOne;
    this.orderViewTwo = orderViewTwo;
    this.orderTitleTwo = orderTitleTwo;
  }

  /**
   * A null parent leaves the root's layout_ attributes unused until it is added. The cast throws
   * if the layout's top view is not a CoordinatorLayout.
   */
  public static CoordinatorTwoOrdersBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_bonus_challenge_orders_two, null, false);
    return new CoordinatorTwoOrdersBinding((CoordinatorLayout) root, root.findViewById(R.id.bonus_challenge_button_background), root.findViewById(R.id.bonus_challenge_orders_section_one), root.findViewById(R.id.bonus_challenge_order_title_one), root.findViewById(R.id.bonus_challenge_orders_section_two), root.findViewById(R.id.bonus_challenge_order_title_two));
  }
}
