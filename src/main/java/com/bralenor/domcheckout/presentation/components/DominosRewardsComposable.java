/*
 * Bundles two two-argument callbacks of the rewards content into one Function2 that carries eleven
 * captured values. The constructor stores a modifier, the screen and password state, an a1 holder,
 * the action, a coroutine scope, a v, a k, a g2 and two ints. invoke passes all of them, in that
 * order, plus its own p and Integer arguments, to dominosRewardsContentRecompose or its V2
 * counterpart. Nothing is computed here; the captured values are only forwarded.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.a1;
import androidx.compose.runtime.p;
import androidx.compose.ui.focus.k;
import androidx.compose.ui.focus.v;
import androidx.compose.ui.platform.g2;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;

import kotlinx.coroutines.c0;

import kotlin.jvm.functions.Function2;

public final class DominosRewardsComposable implements Function2 {
  public final int classId;
  public final s modifier;
  public final DominosRewardsState state;
  public final StrictPasswordState passwordState;
  public final a1 valueHolder;
  public final DominosRewardsAction action;
  public final c0 scope;
  public final v focusItem;
  public final k focusHandle;
  public final g2 platformController;
  public final int changed;
  public final int defaults;

  /**
   * The three trailing ints are easy to mix up: i becomes changed, i2 becomes defaults, and i3,
   * the last, is the selector. Passing (5, 0, 1) stores changed 5 and defaults 0 and routes to the
   * V2 target.
   */
  public DominosRewardsComposable(s modifier, DominosRewardsState dominosRewardsState, StrictPasswordState strictPasswordState, a1 holder, DominosRewardsAction dominosRewardsAction, c0 coroutineScope, v focusTarget, k focus, g2 controller, int i, int i2, int i3) {
    this.classId = i3;
    this.modifier = modifier;
    this.state = dominosRewardsState;
    this.passwordState = strictPasswordState;
    this.valueHolder = holder;
    this.action = dominosRewardsAction;
    this.scope = coroutineScope;
    this.focusItem = focusTarget;
    this.focusHandle = focus;
    this.platformController = controller;
    this.changed = i;
    this.defaults = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only 0 selects the first target, and every other value selects V2. The second argument must
    // be a non-null Integer, or unboxing throws NullPointerException.
    switch (this.classId) {
      case 0:
        return DominosRewardsKt.dominosRewardsContentRecompose$lambda$1(
            this.modifier, this.state, this.passwordState, this.valueHolder, this.action, this.scope, this.focusItem, this.focusHandle, this.platformController, this.changed, this.defaults, (p) obj, ((Integer) obj2).intValue());
      default:
        return DominosRewardsKt.dominosRewardsContentV2Recompose$lambda$7(
            this.modifier, this.state, this.passwordState, this.valueHolder, this.action, this.scope, this.focusItem, this.focusHandle, this.platformController, this.changed, this.defaults, (p) obj, ((Integer) obj2).intValue());
    }
  }
}
