/*
 * Gives the tracker's vehicle form typed access to its views. inflate builds the
 * customer_tracker_vehicle_input tree and passes the root to bind, which looks up each child once
 * and hands all of them to the private constructor. Callers may also call bind directly on a root
 * inflated elsewhere, as long as it comes from this layout.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bralenor.storecheckin.duc.views.CustomerVehicleAutoCompleteView;
import com.google.android.material.textfield.TextInputEditText;
import com.vallerel.R;

/**
 * The drive-up carryout vehicle form of the tracker (storecheckin.duc.fragments.CustomerTrackerVehicleInputFragment): where the car is parked, its colour, make and model, parking instructions and the I'm-here button.
 */
public final class CustomerTrackerVehicleInputBinding {
  public final LinearLayout root;
  public final ConstraintLayout ducContentConstraintLayout;
  public final CustomerVehicleAutoCompleteView ducOrderPlacementAutoCompleteTextView;
  public final CustomerVehicleAutoCompleteView ducVehicleColorAutoCompleteTextView;
  public final CustomerVehicleAutoCompleteView ducVehicleMakeAutoCompleteTextView;
  public final TextInputEditText ducVehicleModelTextInputEditText;
  public final TextView ducParkingInstructionsTitleTextView;
  public final TextView ducParkingInstructionsTextView;
  public final Button ducHereButton;
  public final ProgressBar ducProgressBar;
  public final ConstraintLayout ducHazardContainerConstraintLayout;

  /**
   * Stores the looked-up views unchanged; any of them is null if its id was not found under root.
   */
  private CustomerTrackerVehicleInputBinding(LinearLayout root, ConstraintLayout ducContentConstraintLayout, CustomerVehicleAutoCompleteView ducOrderPlacementAutoCompleteTextView, CustomerVehicleAutoCompleteView ducVehicleColorAutoCompleteTextView, CustomerVehicleAutoCompleteView ducVehicleMakeAutoCompleteTextView, TextInputEditText ducVehicleModelTextInputEditText, TextView ducParkingInstructionsTitleTextView, TextView ducParkingInstructionsTextView, Button ducHereButton, ProgressBar ducProgressBar, ConstraintLayout ducHazardContainerConstraintLayout) {
    this.root = root;
    this.ducContentConstraintLayout = ducContentConstraintLayout;
    this.ducOrderPlacementAutoCompleteTextView = ducOrderPlacementAutoCompleteTextView;
    this.ducVehicleColorAutoCompleteTextView = ducVehicleColorAutoCompleteTextView;
    this.ducVehicleMakeAutoCompleteTextView = ducVehicleMakeAutoCompleteTextView;
    this.ducVehicleModelTextInputEditText = ducVehicleModelTextInputEditText;
    this.ducParkingInstructionsTitleTextView = ducParkingInstructionsTitleTextView;
    this.ducParkingInstructionsTextView = ducParkingInstructionsTextView;
    this.ducHereButton = ducHereButton;
    this.ducProgressBar = ducProgressBar;
    this.ducHazardContainerConstraintLayout = ducHazardContainerConstraintLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  public static CustomerTrackerVehicleInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the add below calls a method on
   * it.
   */
  public static CustomerTrackerVehicleInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build the root's layout params,
    // while adding to the tree is left to the explicit addView, so the root is added once or not
    // at all.
    View root = inflater.inflate(R.layout.customer_tracker_vehicle_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's type, so a view of another class in the layout throws
   * ClassCastException, and the root itself must be a LinearLayout.
   */
  public static CustomerTrackerVehicleInputBinding bind(View root) {
    // findViewById returns the first match in root's subtree, so a repeated id would bind
    // whichever view the search reaches first.
    return new CustomerTrackerVehicleInputBinding((LinearLayout) root,
        (ConstraintLayout) root.findViewById(R.id.duc_content_constraint_layout),
        (CustomerVehicleAutoCompleteView) root.findViewById(R.id.duc_order_placement_auto_complete_text_view),
        (CustomerVehicleAutoCompleteView) root.findViewById(R.id.duc_vehicle_color_auto_complete_text_view),
        (CustomerVehicleAutoCompleteView) root.findViewById(R.id.duc_vehicle_make_auto_complete_text_view),
        (TextInputEditText) root.findViewById(R.id.duc_vehicle_model_text_input_edit_text),
        (TextView) root.findViewById(R.id.duc_parking_instructions_title_text_view),
        (TextView) root.findViewById(R.id.duc_parking_instructions_text_view),
        (Button) root.findViewById(R.id.duc_here_button),
        (ProgressBar) root.findViewById(R.id.duc_progress_bar),
        (ConstraintLayout) root.findViewById(R.id.duc_hazard_container_constraint_layout));
  }
}
