package com.vallerel.databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.views.custom.TextView;

/**
 * Groups the views of a form layout with two text inputs, a submit button, a list and a title.
 */
public final class InputFormBinding {
  public final CoordinatorLayout coordinator;

  public final Button submitButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  /**
   * Assigns each argument to its field unchanged; no check is made here, so a null argument stays
   * null in the binding.
   */
  public InputFormBinding(CoordinatorLayout coordinator, Button submitButton, EditText firstInput, EditText secondInput, RecyclerView recyclerView, TextView titleText) {
    this.coordinator = coordinator;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
