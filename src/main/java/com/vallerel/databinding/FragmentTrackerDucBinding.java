/*
 * Inflates or wraps the drive-up check-in panel's layout and holds its LinearLayout root and
 * twelve child views: one ImageView, one Button, one ProgressBar and nine TextViews. Both inflate
 * overloads pass the new hierarchy to bind, which performs all the lookups and hands the results
 * to the private constructor in parameter order. Fields are final and set once, so the binding
 * reflects the hierarchy as it was at bind time.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The tracker's drive-up carryout (DUC) check-in panel (storecheckin.duc.fragments.TrackerDucFragment): the check-in and pick-up-window buttons, directions, the order's information and parking instructions.
 */
public final class FragmentTrackerDucBinding {
  public final LinearLayout root;
  public final ImageView ducInformationImageView;
  public final TextView ducInformationTextView;
  public final TextView ducCheckedInTextView;
  public final TextView ducHazardLightsTextView;
  public final TextView ducHelpFindYouTextView;
  public final Button ducHereButton;
  public final TextView ducDirectionsTextView;
  public final TextView ducPreferTextView;
  public final TextView ducPUWTextView;
  /**
   * The only ProgressBar in the layout. A view of another class under this id makes bind throw
   * ClassCastException.
   */
  public final ProgressBar ducProgressBar;
  public final TextView ducParkingInstructionsTitleTextView;
  public final TextView ducParkingInstructionsTextView;

  /**
   * Nine of these parameters are TextViews, so swapping two of them in bind would compile and
   * silently bind the wrong views; keep bind's argument order aligned with this list.
   */
  private FragmentTrackerDucBinding(LinearLayout root, ImageView ducInformationImageView, TextView ducInformationTextView, TextView ducCheckedInTextView, TextView ducHazardLightsTextView, TextView ducHelpFindYouTextView, Button ducHereButton, TextView ducDirectionsTextView, TextView ducPreferTextView, TextView ducPUWTextView, ProgressBar ducProgressBar, TextView ducParkingInstructionsTitleTextView, TextView ducParkingInstructionsTextView) {
    this.root = root;
    this.ducInformationImageView = ducInformationImageView;
    this.ducInformationTextView = ducInformationTextView;
    this.ducCheckedInTextView = ducCheckedInTextView;
    this.ducHazardLightsTextView = ducHazardLightsTextView;
    this.ducHelpFindYouTextView = ducHelpFindYouTextView;
    this.ducHereButton = ducHereButton;
    this.ducDirectionsTextView = ducDirectionsTextView;
    this.ducPreferTextView = ducPreferTextView;
    this.ducPUWTextView = ducPUWTextView;
    this.ducProgressBar = ducProgressBar;
    this.ducParkingInstructionsTitleTextView = ducParkingInstructionsTitleTextView;
    this.ducParkingInstructionsTextView = ducParkingInstructionsTextView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Without a parent, the root gets no layout params from a container at inflation.
   */
  public static FragmentTrackerDucBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static FragmentTrackerDucBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs; attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_tracker_duc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrackerDucBinding bind(View root) {
    // Any id missing from the hierarchy yields null here and leaves that field null, without
    // throwing.
    return new FragmentTrackerDucBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.duc_information_image_view),
        (TextView) root.findViewById(R.id.duc_information_text_view),
        (TextView) root.findViewById(R.id.duc_checked_in_text_view),
        (TextView) root.findViewById(R.id.duc_hazard_lights_text_view),
        (TextView) root.findViewById(R.id.duc_help_find_you_text_view),
        (Button) root.findViewById(R.id.duc_here_button),
        (TextView) root.findViewById(R.id.duc_directions_text_view),
        (TextView) root.findViewById(R.id.duc_prefer_text_view),
        (TextView) root.findViewById(R.id.duc_puw_text_view),
        (ProgressBar) root.findViewById(R.id.duc_progress_bar),
        (TextView) root.findViewById(R.id.duc_parking_instructions_title_text_view),
        (TextView) root.findViewById(R.id.duc_parking_instructions_text_view));
  }
}
