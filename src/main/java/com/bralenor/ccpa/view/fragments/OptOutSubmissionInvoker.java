/*
 * Acts as a Kotlin Function0 whose invoke returns the result of OptOutSubmissionFragment's
 * activity-view-model or view-model creation method, depending on the kind fixed at construction.
 */
package com.bralenor.ccpa.view.fragments;

import kotlin.jvm.functions.Function0;

/** Supplies values from {@link OptOutSubmissionFragment}, selected by kind. */
public final class OptOutSubmissionInvoker implements Function0<Object> {
  public final OptOutSubmissionFragment fragment;
  public final int kind;

  public OptOutSubmissionInvoker (OptOutSubmissionFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return OptOutSubmissionFragment.createActivityViewModel(fragment);
      // Any kind other than 0 calls createViewModel.
      default:
        return OptOutSubmissionFragment.createViewModel(fragment);
    }
  }
}
