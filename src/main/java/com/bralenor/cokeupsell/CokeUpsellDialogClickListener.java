/*
 * Sends a click on CokeUpsellDialog to its positive or negative button handler, chosen by the kind
 * stored at construction, forwarding the dialog, the captured MobileAppSession and the clicked
 * view.
 */
package com.bralenor.cokeupsell;

import android.view.View;

import com.bralenor.MobileAppSession;

/** Handles view click events for {@link CokeUpsellDialog}. */
public final class CokeUpsellDialogClickListener implements View.OnClickListener {
  public final CokeUpsellDialog dialog;
  public final MobileAppSession session;
  public final int kind;

  public CokeUpsellDialogClickListener(CokeUpsellDialog dialog, MobileAppSession session, int kind) {
    this.dialog = dialog;
    this.session = session;
    this.kind = kind;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        CokeUpsellDialog.onPositiveButtonClick(dialog, session, v);
        break;
      // Every kind except 0 takes the negative path.
      default:
        CokeUpsellDialog.onNegativeButtonClick(dialog, session, v);
        break;
    }
  }
}
