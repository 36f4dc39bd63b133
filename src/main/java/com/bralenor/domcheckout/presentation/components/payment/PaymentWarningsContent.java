/*
 * Holds a text, an enabled flag, a modifier and two ints. When invoked with a p and an Integer, it
 * forwards all of them to the card charge date disclaimer lambda or the payment warning message
 * lambda.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.runtime.p;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodWarningsKt;

import kotlin.jvm.functions.Function2;

public final class PaymentWarningsContent implements Function2 {
  public final int classId;
  public final String text;
  public final boolean enabled;
  public final s modifier;
  public final int changed;
  public final int defaults;

  /**
   * The selector is the last of the three ints; i is stored as changed and i2 as defaults. A call
   * with (t, true, m, 0, 2, 1) therefore reaches warningMessageContent with changed 0 and defaults
   * 2.
   */
  public PaymentWarningsContent(String str, boolean z, s modifier, int i, int i2, int i3) {
    this.classId = i3;
    this.text = str;
    this.enabled = z;
    this.modifier = modifier;
    this.changed = i;
    this.defaults = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only selector 0 reaches CardChargeDateDisclaimerKt, and any other selector reaches
    // PaymentMethodWarningsKt.
    switch (this.classId) {
      case 0:
        return CardChargeDateDisclaimerKt.updateCardChargeDateDisclaimer$lambda$1(
            this.text, this.enabled, this.modifier, this.changed, this.defaults, (p)obj, ((Integer)obj2).intValue());
      default:
        return PaymentMethodWarningsKt.warningMessageContent$lambda$5(
            this.text, this.enabled, this.modifier, this.changed, this.defaults, (p)obj, ((Integer)obj2).intValue());
    }
  }
}
