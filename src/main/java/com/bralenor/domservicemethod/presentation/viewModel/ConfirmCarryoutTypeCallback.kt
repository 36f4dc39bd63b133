/*
 * Passes one callback result to a ConfirmCarryoutTypeViewModel handler while looking like a plain
 * (Any?) -> Any? function, with kind choosing the handler.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import kotlin.jvm.internal.Ref.ObjectRef

public class ConfirmCarryoutTypeCallback public constructor(
    public val model: ConfirmCarryoutTypeViewModel,
    public val `ref`: ObjectRef<*>
,
    public val kind: kotlin.Int,
) : (Any?) -> Any? {
  /**
   * Kind 0 treats the argument as a FutureStoreAvailability and any other kind as a
   * DOMHandlingError, so an argument of the wrong type fails the cast.
   */
  public override operator fun `invoke`(p1: Any?): Any = when (kind) {
    0 -> {
      val availability = p1 as FutureStoreAvailability
      ConfirmCarryoutTypeViewModel.`handleFutureStoreAvailability`(model, this.`ref`, availability)
    }
    else -> {
      val error = p1 as DOMHandlingError
      ConfirmCarryoutTypeViewModel.`handleFutureTimeError`(model, this.`ref`, error)
    }
  }
}
