/*
 * Wraps the two three-argument callbacks of the confirm-email sections in one Function3. Each
 * instance captures an action, a state, a k and a v. invoke appends its own three arguments (cast
 * to j0, cast to p, and unboxed from Integer) before calling the DominosRewardsKt target chosen by
 * classId.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.animation.j0;
import androidx.compose.runtime.p;
import androidx.compose.ui.focus.k;
import androidx.compose.ui.focus.v;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;

import kotlin.jvm.functions.Function3;

public final class DominosRewardsAnimatedContent implements Function3 {
  public final int classId;
  public final DominosRewardsAction action;
  public final DominosRewardsState state;
  public final k focusHandle;
  public final v focusItem;

  public DominosRewardsAnimatedContent(DominosRewardsAction dominosRewardsAction, DominosRewardsState dominosRewardsState, k focus, v focusTarget, int i) {
    this.classId = i;
    this.action = dominosRewardsAction;
    this.state = dominosRewardsState;
    this.focusHandle = focus;
    this.focusItem = focusTarget;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // Selector 0 calls confirmEmailSection, and any other value, such as 1 or -1, calls the V2
    // variant. A null third argument fails on intValue() with NullPointerException.
    switch (this.classId) {
      case 0:
        return DominosRewardsKt.confirmEmailSection$lambda$2$lambda$1(
            this.action, this.state, this.focusHandle, this.focusItem, (j0)obj, (p)obj2, ((Integer)obj3).intValue());
      default:
        return DominosRewardsKt.confirmEmailSectionV2$lambda$6$lambda$5(
            this.action, this.state, this.focusHandle, this.focusItem, (j0)obj, (p)obj2, ((Integer)obj3).intValue());
    }
  }
}
