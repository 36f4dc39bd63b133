/*
 * A callback object that takes one String and ignores it; the backticks around it only quote the
 * name.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

internal object BuilderToppingsSelectorSelectedSmallPreview3_1 : Function1<String, Unit> {
  @ExcludeFromJacocoGeneratedReport
  public override operator fun invoke(`it`: String) {
  }
}
