/*
 * A no-argument callback object whose invocation does nothing; the coverage report excludes its
 * body.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

internal object BuilderToppingsSelectorSelectedSmallPreview1_1 : Function0<Unit> {
  @ExcludeFromJacocoGeneratedReport
  public override operator fun invoke() {
  }
}
