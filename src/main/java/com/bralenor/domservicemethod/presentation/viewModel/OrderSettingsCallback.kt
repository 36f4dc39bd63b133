/*
 * Passes one callback result to an OrderSettingsViewModel handler while looking like a plain
 * (Any?) -> Any? function; the public constructor picked sets kind, which decides the handler.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import kotlin.jvm.internal.Ref.ObjectRef

public class OrderSettingsCallback private constructor(
    public val model: OrderSettingsViewModel,
    public val `ref`: ObjectRef<*>
,
    public val kind: kotlin.Int,
) : (Any?) -> Any? {
  /**
   * Putting model first sets kind 0, the availability handler; putting ref first sets kind 1, the
   * error handler.
   */
  public constructor(model: OrderSettingsViewModel, `ref`: ObjectRef<*>) : this(model, ref, 0)

  public constructor(`ref`: ObjectRef<*>, model: OrderSettingsViewModel) : this(model, ref, 1)

  /**
   * With kind 0 a non-FutureStoreAvailability argument fails the cast, and with kind 1 a
   * non-DOMHandlingError argument fails it.
   */
  public override operator fun `invoke`(p1: Any?): Any = when (kind) {
    0 -> {
      val availability = p1 as FutureStoreAvailability
      OrderSettingsViewModel.`onFutureStoreAvailabilityChecked`(model, this.`ref`, availability)
    }
    else -> {
      val error = p1 as DOMHandlingError
      // The error handler takes ref before model, the reverse of the availability handler's order.
      OrderSettingsViewModel.`onFutureTimeRequestError`(this.`ref`, model, error)
    }
  }
}
