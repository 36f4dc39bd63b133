/*
 * Inflates a coordinator layout and exposes a submit button, two text inputs, a list and a title,
 * with getRoot returning the coordinator.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * Groups the views of a form layout with two text inputs, a submit button, a list and a title (layout
 * activity_phone_tracker: the phone tracker's search).
 */
public final class InputFormBinding {
  public final CoordinatorLayout coordinator;

  public final Button submitButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public InputFormBinding(CoordinatorLayout coordinator, Button submitButton, EditText firstInput, EditText secondInput, RecyclerView recyclerView, TextView titleText) {
    this.coordinator = coordinator;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  public static InputFormBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the inflated root is neither attached nor given layout params from a
    // parent.
    View root = inflater.inflate(R.layout.activity_phone_tracker, null, false);
    // Constructor order matters: submit, first input, second input, list, title. Swapping two
    // same-typed ids, such as the two inputs, would compile but bind the wrong views, and absent
    // ids leave nulls.
    return new InputFormBinding((CoordinatorLayout) root, root.findViewById(R.id.submit_button), root.findViewById(R.id.first_input),
        root.findViewById(R.id.second_input), root.findViewById(R.id.recycler_view), root.findViewById(R.id.title_text));
  }
}
