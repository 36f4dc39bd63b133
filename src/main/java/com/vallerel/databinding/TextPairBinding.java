/*
 * Inflates a layout and binds two custom text views from it; no root is kept.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.views.custom.TextView;
import com.vallerel.R;

public final class TextPairBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  public TextPairBinding(TextView titleText, TextView subtitleText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** The product builder's seasoning row (view_seasoning): the seasoning's name and its Add / Added text. */
  public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater returns parent, so the lookups below search parent's
    // whole tree and take the first match found there.
    View root = inflater.inflate(R.layout.view_seasoning, parent, attachToParent);
    // The title id fills titleText and the subtitle id fills subtitleText; absent ids give null.
    return new TextPairBinding(root.findViewById(R.id.seasoning_title_text), root.findViewById(R.id.seasoning_subtitle_text));
  }
}
