/*
 * Routes a click to one of two static handlers on ByPassLocatorConfirmationDialog, chosen by a
 * kind fixed at construction, passing along the dialog and the clicked view.
 */
package com.bralenor.cart.bypass.dialog;

import android.view.View;

/** Handles click events for views within the dialog. */
public final class ByPassLocatorClickListener implements View.OnClickListener {
  public final ByPassLocatorConfirmationDialog dialog;
  public final int kind;

  public ByPassLocatorClickListener(ByPassLocatorConfirmationDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        ByPassLocatorConfirmationDialog.onMakeChangesClick(dialog, v);
        break;
      // Any kind other than 0 reaches the confirm handler.
      default:
        ByPassLocatorConfirmationDialog.onConfirmClick(dialog, v);
        break;
    }
  }
}
