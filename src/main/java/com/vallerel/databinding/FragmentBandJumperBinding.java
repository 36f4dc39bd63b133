/*
 * Binds the bonus points campaign card from fragment_band_jumper. inflate creates the tree, adds
 * it to the parent if asked, and passes the root and each child found by id to the public
 * constructor. There is no bind(View) or getRoot(), so callers read the root field directly.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The bonus points campaign card (fragment_band_jumper, shown by bandjumper.view.BandJumperFragment): its title and
 * description, the boost icon, the activate button, the "learn more" link and the loading indicator.
 */
public final class FragmentBandJumperBinding {
  public final LinearLayout root;
  public final Button bandJumperBtnActivate;
  public final TextView bandJumperTvLearnMore;
  public final ImageView bandJumperIvBoost;
  /**
   * Held as a plain View, so only View methods such as visibility are usable on it without a cast.
   */
  public final View bandJumperProgress;
  public final TextView bandJumperTvDescription;
  public final TextView bandJumperTvTitle;

  public FragmentBandJumperBinding(LinearLayout root, Button bandJumperBtnActivate, TextView bandJumperTvLearnMore,
      ImageView bandJumperIvBoost, View bandJumperProgress, TextView bandJumperTvDescription, TextView bandJumperTvTitle) {
    this.root = root;
    this.bandJumperBtnActivate = bandJumperBtnActivate;
    this.bandJumperTvLearnMore = bandJumperTvLearnMore;
    this.bandJumperIvBoost = bandJumperIvBoost;
    this.bandJumperProgress = bandJumperProgress;
    this.bandJumperTvDescription = bandJumperTvDescription;
    this.bandJumperTvTitle = bandJumperTvTitle;
  }

  public static FragmentBandJumperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_band_jumper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups are typed by the constructor's parameters through generic inference, so a
    // mismatched view class throws ClassCastException, and the two TextViews must stay in order.
    return new FragmentBandJumperBinding((LinearLayout) root, root.findViewById(R.id.band_jumper_btn_activate),
        root.findViewById(R.id.band_jumper_tv_learn_more), root.findViewById(R.id.band_jumper_iv_boost),
        root.findViewById(R.id.band_jumper_progress), root.findViewById(R.id.band_jumper_tv_description),
        root.findViewById(R.id.band_jumper_tv_title));
  }
}
