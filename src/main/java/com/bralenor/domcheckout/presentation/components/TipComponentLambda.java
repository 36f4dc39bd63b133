/*
 * Captures the tip UI and action state, the tip data, a callback, two b1 holders, a k and a
 * changed value. It replays them as one Function2 into the tip component content lambda or its V2
 * form. invoke supplies only the p and Integer arguments; everything else was fixed when the
 * instance was built.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.p;
import androidx.compose.ui.focus.k;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;

import kotlin.jvm.functions.Function2;

public final class TipComponentLambda implements Function2 {
  public final int classId;
  public final TipUIState uiState;
  public final TipActionState actionState;
  public final TipData tipData;
  public final Function2 callback;
  public final b1 firstValueHolder;
  public final k focusHandle;
  public final b1 secondValueHolder;
  public final int changed;

  /**
   * The last int, i2, is the selector, and the one before it, i, is stored as changed. A call
   * ending in (…, 0, 1) therefore calls the V2 content with changed 0.
   */
  public TipComponentLambda(TipUIState tipUIState, TipActionState tipActionState, TipData data, Function2 function2, b1 firstHolder, k focus, b1 secondHolder, int i, int i2) {
    this.classId = i2;
    this.uiState = tipUIState;
    this.actionState = tipActionState;
    this.tipData = data;
    this.callback = function2;
    this.firstValueHolder = firstHolder;
    this.focusHandle = focus;
    this.secondValueHolder = secondHolder;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Selector 0 selects invokeTipComponentContent, and every other selector selects the V2
    // variant. Both receive the captured values in constructor order, with the first b1 ahead of
    // the k and the second after it.
    switch (this.classId) {
      case 0:
        return TipComponentKt.invokeTipComponentContent$lambda$31(
            this.uiState,
            this.actionState,
            this.tipData,
            this.callback,
            this.firstValueHolder,
            this.focusHandle,
            this.secondValueHolder,
            this.changed,
            (p)obj,
            ((Integer)obj2).intValue());
      default:
        return TipComponentKt.invokeTipComponentContentV2$lambda$44(
            this.uiState,
            this.actionState,
            this.tipData,
            this.callback,
            this.firstValueHolder,
            this.focusHandle,
            this.secondValueHolder,
            this.changed,
            (p)obj,
            ((Integer)obj2).intValue());
    }
  }
}
