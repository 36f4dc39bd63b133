/*
 * Inflates the press-start button layout and keeps its container, title text and brightness
 * overlay in fields, optionally adding the root to a parent. The text field is the app's own
 * TextView type, which puts the brand typeface on itself when built.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * The bonus challenge's press-start button (view_bonus_challenge_press_start_button): its container, text and the white
 * brightness bar that sweeps over it.
 */
public final class BonusChallengePressStartButtonBinding {
  public final FrameLayout root;
  public final View bonusChallengeContainer;
  public final TextView bonusChallengeButtonText;
  public final View bonusChallengeButtonWhiteBrightness;

  public BonusChallengePressStartButtonBinding(FrameLayout root, View bonusChallengeContainer, TextView bonusChallengeButtonText,
      View bonusChallengeButtonWhiteBrightness) {
    this.root = root;
    this.bonusChallengeContainer = bonusChallengeContainer;
    this.bonusChallengeButtonText = bonusChallengeButtonText;
    this.bonusChallengeButtonWhiteBrightness = bonusChallengeButtonWhiteBrightness;
  }

  /**
   * parent is passed to inflate so the root's layout_ attributes are resolved for it, but the root
   * is attached with addView, at the end of parent's children, only when attachToParent is true;
   * parent must then be non-null.
   */
  public static BonusChallengePressStartButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bonus_challenge_press_start_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BonusChallengePressStartButtonBinding((FrameLayout) root, root.findViewById(R.id.bonus_challenge_button),
        root.findViewById(R.id.bonus_challenge_button_title), root.findViewById(R.id.bonus_challenge_button_white_brightness));
  }
}
