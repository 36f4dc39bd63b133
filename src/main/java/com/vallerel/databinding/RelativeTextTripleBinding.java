package com.vallerel.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Keeps a relative layout root and three texts.
 */
public final class RelativeTextTripleBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final RelativeLayout rootLayout;

  public final TextView thirdText;

  public RelativeTextTripleBinding(RelativeLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
