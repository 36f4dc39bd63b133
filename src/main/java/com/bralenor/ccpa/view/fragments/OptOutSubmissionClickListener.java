/*
 * Routes a click to OptOutSubmissionFragment's submit or cancel handler, selected by the kind set
 * at construction, passing the fragment and the clicked view.
 */
package com.bralenor.ccpa.view.fragments;

import android.view.View;

/** Handles click events for {@link OptOutSubmissionFragment}, selected by kind. */
public final class OptOutSubmissionClickListener implements View.OnClickListener {
  public final OptOutSubmissionFragment fragment;
  public final int kind;

  public OptOutSubmissionClickListener(OptOutSubmissionFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        OptOutSubmissionFragment.onSubmitClick(fragment, v);
        break;
      // Any kind other than 0 is treated as cancel.
      default:
        OptOutSubmissionFragment.onCancelClick(fragment, v);
        break;
    }
  }
}
