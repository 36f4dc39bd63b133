/*
 * Routes a text change to one of six DominosRewardsKt handlers through a single Function1, passing
 * the captured action and state along with the incoming String.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;

import kotlin.jvm.functions.Function1;

public final class DominosRewardsStringHandler implements Function1 {
  public final int classId;
  public final DominosRewardsState state;
  public final DominosRewardsAction action;

  /**
   * Unlike DominosRewardsActionHandler, this class takes the selector as the first parameter,
   * ahead of the action and state.
   */
  public DominosRewardsStringHandler(int i, DominosRewardsAction dominosRewardsAction, DominosRewardsState dominosRewardsState) {
    this.classId = i;
    this.action = dominosRewardsAction;
    this.state = dominosRewardsState;
  }

  @Override
  public final Object invoke(Object obj) {
    // Cases 0 to 4 map one to one, and 5 or any other value goes to onConfirmPasswordChangedV2. A
    // non-String argument throws ClassCastException, while null passes the cast and reaches the
    // handler.
    switch (this.classId) {
      case 0:
        return DominosRewardsKt.onConfirmEmailChangedV2$lambda$3(
            this.action, this.state, (String)obj);
      case 1:
        return DominosRewardsKt.onConfirmEmailChanged$lambda$1(
            this.action, this.state, (String)obj);
      case 2:
        return DominosRewardsKt.onPasswordChanged$lambda$10(
            this.action, this.state, (String)obj);
      case 3:
        return DominosRewardsKt.onConfirmPasswordChanged$lambda$12(
            this.action, this.state, (String)obj);
      case 4:
        return DominosRewardsKt.onPasswordChangedV2$lambda$18(
            this.action, this.state, (String)obj);
      default:
        return DominosRewardsKt.onConfirmPasswordChangedV2$lambda$20(
            this.action, this.state, (String)obj);
    }
  }
}
