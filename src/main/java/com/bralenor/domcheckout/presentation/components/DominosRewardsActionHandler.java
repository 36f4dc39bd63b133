/*
 * Packs eighteen different one-argument callbacks into one Function1 type. Each instance holds a
 * DominosRewardsAction and an integer selector, and invoke routes its argument to the
 * DominosRewardsKt function that the selector picks. Depending on the case, the argument is cast
 * to h or c0, or unboxed from Boolean. The target's return value comes back unchanged. The
 * selector is fixed at construction, so one instance always calls the same target.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.ui.semantics.c0;
import androidx.compose.ui.text.h;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;

import kotlin.jvm.functions.Function1;

public final class DominosRewardsActionHandler implements Function1 {
  /**
   * Selects the target in invoke. The values 0 to 16 map to the numbered cases, and every other
   * value, negative ones included, falls to the default branch.
   */
  public final int classId;
  public final DominosRewardsAction action;

  /**
   * The selector comes last here, after the action. For example, new
   * DominosRewardsActionHandler(a, 3) forwards each Boolean it receives to
   * onConfirmEmailFocusLostV2$lambda$0 together with a.
   */
  public DominosRewardsActionHandler(DominosRewardsAction dominosRewardsAction, int i) {
    this.classId = i;
    this.action = dominosRewardsAction;
  }

  @Override
  public final Object invoke(Object obj) {
    // A wrong argument type for the chosen case raises ClassCastException. A null in a Boolean
    // case raises NullPointerException on unboxing, while a null h or c0 passes the cast and
    // reaches the target as null.
    switch (this.classId) {
      case 0:
        return DominosRewardsKt.onConfirmPasswordAutofillV2$lambda$12$lambda$11(
            this.action, (h) obj);
      case 1:
        return DominosRewardsKt.onAutofillConfirmEmailTextV2$lambda$10$lambda$9(
            this.action, (h) obj);
      case 2:
        return DominosRewardsKt.applyConfirmEmailAutofillSemantics$lambda$38$lambda$37$lambda$36(
            this.action, (c0) obj);
      case 3:
        return DominosRewardsKt.onConfirmEmailFocusLostV2$lambda$0(
            this.action, ((Boolean) obj).booleanValue());
      case 4:
        return DominosRewardsKt.applyConfirmEmailSemantics$lambda$32$lambda$31$lambda$30(
            this.action, (c0) obj);
      case 5:
        return DominosRewardsKt.onConfirmEmailFocusLost$lambda$0(
            this.action, ((Boolean) obj).booleanValue());
      case 6:
        return DominosRewardsKt.onAutofillConfirmEmailText$lambda$6$lambda$5(
            this.action, (h) obj);
      case 7:
        return DominosRewardsKt.onAutofillPasswordText$lambda$6$lambda$5(
            this.action, (h) obj);
      case 8:
        return DominosRewardsKt.onConfirmPasswordAutofill$lambda$8$lambda$7(
            this.action, (h) obj);
      case 9:
        return DominosRewardsKt.onPasswordAutofillV2$lambda$14$lambda$13(
            this.action, (h) obj);
      case 10:
        return DominosRewardsKt.applyPasswordSemantics$lambda$32$lambda$31(
            this.action, (c0) obj);
      case 11:
        return DominosRewardsKt.onPasswordFocusLost$lambda$2(
            this.action, ((Boolean) obj).booleanValue());
      case 12:
        return DominosRewardsKt.applyConfirmPasswordSemantics$lambda$32$lambda$31(
            this.action, (c0) obj);
      case 13:
        return DominosRewardsKt.onConfirmPasswordFocusLostV1$lambda$3(
            this.action, ((Boolean) obj).booleanValue());
      case 14:
        return DominosRewardsKt.applyPasswordSemanticsV2$lambda$50$lambda$49(
            this.action, (c0) obj);
      case 15:
        return DominosRewardsKt.onPasswordFocusLostV2$lambda$1(
            this.action, ((Boolean) obj).booleanValue());
      case 16:
        return DominosRewardsKt.applyConfirmPasswordSemanticsV2$lambda$62$lambda$61(
            this.action, (c0) obj);
      // Reached for selector 17 and for any value outside 0 to 16. An out-of-range selector
      // therefore calls onConfirmPasswordFocusLost$lambda$3 rather than raising an error.
      default:
        return DominosRewardsKt.onConfirmPasswordFocusLost$lambda$3(
            this.action, ((Boolean) obj).booleanValue());
    }
  }
}
