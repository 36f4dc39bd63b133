/*
 * A callback object that accepts one String and drops it unused; coverage reports exclude its
 * invoke body.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

internal object BuilderToppingsSelectorUnselectedPreview2_1 : Function1<String, Unit> {
  @ExcludeFromJacocoGeneratedReport
  public override operator fun invoke(it: String) {
  }
}
