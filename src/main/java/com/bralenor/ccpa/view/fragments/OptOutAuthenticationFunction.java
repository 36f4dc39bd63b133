/*
 * Adapts two OptOutAuthenticationFragment callbacks to a single Kotlin Function1 type: invoke
 * casts its argument and returns whatever the selected static handler returns, with the kind
 * chosen at construction.
 */
package com.bralenor.ccpa.view.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.m;

/** Forwards observed values to {@link OptOutAuthenticationFragment}, selected by kind. */
public final class OptOutAuthenticationFunction implements Function1<Object, Object> {
  public final OptOutAuthenticationFragment fragment;
  public final int kind;

  public OptOutAuthenticationFunction(OptOutAuthenticationFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    switch (kind) {
      case 0:
        return OptOutAuthenticationFragment.onLoadingStatusChanged(fragment, (m) value);
      // Any kind but 0 expects a Boolean argument.
      default:
        return OptOutAuthenticationFragment.onEmailsMatchingChanged(fragment, (Boolean) value);
    }
  }
}
