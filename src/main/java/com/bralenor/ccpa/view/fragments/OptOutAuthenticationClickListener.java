/*
 * Sends a click to OptOutAuthenticationFragment's email-link or authenticate handler, chosen by
 * the kind stored at construction, along with the fragment and the clicked view.
 */
package com.bralenor.ccpa.view.fragments;

import android.view.View;

/** Handles click events for {@link OptOutAuthenticationFragment}, selected by kind. */
public final class OptOutAuthenticationClickListener implements View.OnClickListener {
  public final OptOutAuthenticationFragment fragment;
  public final int kind;

  public OptOutAuthenticationClickListener(OptOutAuthenticationFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        OptOutAuthenticationFragment.onEmailLinkClick(fragment, v);
        break;
      // Any kind except 0 runs the authenticate handler, so only 0 reaches the email-link handler.
      default:
        OptOutAuthenticationFragment.onAuthenticateClick(fragment, v);
        break;
    }
  }
}
