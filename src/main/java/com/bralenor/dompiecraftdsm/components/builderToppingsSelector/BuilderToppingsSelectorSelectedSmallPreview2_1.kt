/*
 * A callback object that takes one String, ignores it and returns; coverage reports exclude its
 * body.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

internal object BuilderToppingsSelectorSelectedSmallPreview2_1 : Function1<String, Unit> {
  @ExcludeFromJacocoGeneratedReport
  public override operator fun invoke(it: String) {
  }
}
