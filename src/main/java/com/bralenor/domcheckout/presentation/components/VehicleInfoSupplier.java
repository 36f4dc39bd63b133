/*
 * Supplies six no-argument focus-lost callbacks for the vehicle info fields through one Function0.
 * Each instance keeps a Function1 listener and a k. invoke passes both to the
 * VehicleInfoComponentKt function picked by classId and returns that function's result.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.ui.focus.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VehicleInfoSupplier implements Function0 {
  public final int classId;
  public final Function1 listener;
  public final k focusHandle;

  public VehicleInfoSupplier(Function1 function1, k focus, int i) {
    this.classId = i;
    this.listener = function1;
    this.focusHandle = focus;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 4 pick the make, color and drop-off handlers below, and 5 or any other value
    // reaches onColorFocusLost. No argument is cast, so no case can throw here before its target
    // runs.
    switch (this.classId) {
      case 0:
        return VehicleInfoComponentKt.onV2MakeFocusLost$lambda$8(
            this.listener, this.focusHandle);
      case 1:
        return VehicleInfoComponentKt.onV2ColorFocusLost$lambda$10(
            this.listener, this.focusHandle);
      case 2:
        return VehicleInfoComponentKt.onV2DropOffFocusLost$lambda$12(
            this.listener, this.focusHandle);
      case 3:
        return VehicleInfoComponentKt.onDropOffFocusLost$lambda$11(
            this.listener, this.focusHandle);
      case 4:
        return VehicleInfoComponentKt.onMakeFocusLost$lambda$3(
            this.listener, this.focusHandle);
      default:
        return VehicleInfoComponentKt.onColorFocusLost$lambda$4(
            this.listener, this.focusHandle);
    }
  }
}
