/*
 * Relays each observed value to one of three static CCPAOptOutActivity handlers, picked by the
 * kind set at construction, after casting the untyped value to that handler's parameter type.
 */
package com.bralenor.ccpa.view.activities;

import androidx.fragment.app.h0;
import androidx.lifecycle.Observer;

/** Forwards observed values to {@link CCPAOptOutActivity}, selected by kind. */
public final class OptOutActivityObserver implements Observer<Object> {
  public final CCPAOptOutActivity activity;
  public final int kind;

  public OptOutActivityObserver(CCPAOptOutActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    switch (kind) {
      case 0:
        CCPAOptOutActivity.showFragment(activity, (h0) o);
        break;
      case 1:
        CCPAOptOutActivity.closeActivity(activity, (Boolean) o);
        break;
      // Every kind other than 0 or 1 lands here.
      default:
        CCPAOptOutActivity.exitApp(activity, (Boolean) o);
        break;
    }
  }
}
