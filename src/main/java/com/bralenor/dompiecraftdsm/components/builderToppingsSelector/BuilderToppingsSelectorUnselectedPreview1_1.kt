package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * A no-argument callback object whose invocation has no effect; the coverage report excludes its
 * body.
 */
internal object BuilderToppingsSelectorUnselectedPreview1_1 : Function0<Unit> {
  @ExcludeFromJacocoGeneratedReport
  public override operator fun invoke() {
  }
}
