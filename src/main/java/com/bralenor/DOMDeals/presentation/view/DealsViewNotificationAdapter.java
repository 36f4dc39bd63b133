/*
 * Stores a message, a ToastQueueHandler, an onShown callback and an int count, and exposes them as
 * a two-argument callback that receives a Composer and an Integer. The selector decides whether
 * invokeShowSuccessToast or invokeShowToast gets the four stored values followed by the two call
 * arguments. The stored values are final, so repeated calls pass the same message and count.
 */
package com.bralenor.domdeals.presentation.view;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealsViewNotificationAdapter implements Function2 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final String message;

  public final ToastQueueHandler toastQueue;

  public final Function1 onShown;

  /**
   * An int copied in at construction. It goes to the toast helper in fourth position, ahead of the
   * Composer argument.
   */
  public final int count;

  public DealsViewNotificationAdapter(String message, ToastQueueHandler toastQueue, Function1 onShown, int count,
      int selector) {
    this.selector = selector;
    this.message = message;
    this.toastQueue = toastQueue;
    this.onShown = onShown;
    this.count = count;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (this.selector) {
      // The two call arguments are cast to Composer and Integer and always follow the four stored
      // values in the helper's parameter list.
      case 0: return DealsViewNotificationKt.invokeShowSuccessToast(this.message, this.toastQueue, this.onShown, this.count, (Composer) first, (Integer) second);
      // Selector 1 and any unlisted value show the plain toast instead of the success toast.
      default: return DealsViewNotificationKt.invokeShowToast(this.message, this.toastQueue, this.onShown, this.count, (Composer) first, (Integer) second);
    }
  }
}
