/*
 * Holds a modifier, a position, an active flag and a changed value. When invoked with a p and an
 * Integer, it forwards them to either a TipComponentKt or a PageIndicatorKt lambda.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.p;
import androidx.compose.ui.s;

import com.bralenor.dompiecraftdsm.atoms.PageIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class PageIndicatorContent implements Function2 {
  public final int classId;
  public final s modifier;
  public final int position;
  public final boolean active;
  public final int changed;

  /**
   * The selector is not a parameter. The overload with the int before the boolean fixes classId to
   * 0, and the one with the boolean first fixes it to 1. Swapping those two arguments at a call
   * site therefore changes the target: (m, 2, true, 0) reaches TipComponentKt, while (m, true, 2,
   * 0) reaches PageIndicatorKt.
   */
  public PageIndicatorContent(s modifier, int i, boolean z, int i2) {
    this.classId = 0;
    this.modifier = modifier;
    this.position = i;
    this.active = z;
    this.changed = i2;
  }

  public PageIndicatorContent(s modifier, boolean z, int i, int i2) {
    this.classId = 1;
    this.modifier = modifier;
    this.active = z;
    this.position = i;
    this.changed = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.classId) {
      case 0:
        return TipComponentKt.invokeFixedPreTipItemComponent$lambda$14$lambda$13(
            this.modifier, this.position, this.active, this.changed, (p)obj, ((Integer)obj2).intValue());
      default:
        return PageIndicatorKt.indicatorDotScope$lambda$46(
            this.modifier, this.position, this.active, this.changed, (p)obj, ((Integer)obj2).intValue());
    }
  }
}
