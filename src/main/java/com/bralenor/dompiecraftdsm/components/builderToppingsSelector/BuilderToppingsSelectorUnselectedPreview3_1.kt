/*
 * A callback object that accepts one String and drops it; the backticked parameter name behaves
 * like plain it.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

internal object BuilderToppingsSelectorUnselectedPreview3_1 : Function1<String, Unit> {
  @ExcludeFromJacocoGeneratedReport
  public override operator fun invoke(`it`: String) {
  }
}
