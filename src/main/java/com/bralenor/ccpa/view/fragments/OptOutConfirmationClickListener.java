/*
 * Dispatches a click to the privacy-policy or restart-app handler on OptOutConfirmationFragment's
 * companion object, selected by the kind given at construction.
 */
package com.bralenor.ccpa.view.fragments;

import android.view.View;

/** Handles click events for views on the confirmation page. */
public final class OptOutConfirmationClickListener implements View.OnClickListener {
  public final OptOutConfirmationFragment fragment;
  public final int kind;

  public OptOutConfirmationClickListener(OptOutConfirmationFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        OptOutConfirmationFragment.Companion.onPrivacyPolicyClick(fragment, v);
        break;
      // Every kind other than 0 calls the restart-app handler.
      default:
        OptOutConfirmationFragment.Companion.onRestartAppClick(fragment, v);
        break;
    }
  }
}
