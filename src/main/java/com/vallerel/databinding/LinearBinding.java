/*
 * Holds one inner linear layout; the outer layout argument is not stored.
 */
package com.vallerel.databinding;

import android.widget.LinearLayout;

public final class LinearBinding {
  public final LinearLayout contentLayout;

  public LinearBinding(LinearLayout layout, LinearLayout contentLayout) {
    this.contentLayout = contentLayout;
  }
}
