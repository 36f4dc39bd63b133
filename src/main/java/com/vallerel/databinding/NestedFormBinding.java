package com.vallerel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import com.bralenor.views.custom.EditText;
import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * Binding for a scrolling form with two custom inputs, a submit button and a title (layout nested_form); the scroll
 * view is the root.
 */
public final class NestedFormBinding {
  private final NestedScrollView root;

  public final Button submitButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final TextView titleText;

  public NestedFormBinding(NestedScrollView scrollView, Button submitButton, EditText firstInput, EditText secondInput, TextView titleText) {
    this.root = scrollView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleText = titleText;
  }

  public NestedScrollView getRoot() {
    return root;
  }

  /** Binds the views of an inflated nested_form layout. */
  public static NestedFormBinding bind(View view) {
    return new NestedFormBinding((NestedScrollView) view, view.findViewById(R.id.submit_button),
        view.findViewById(R.id.first_input), view.findViewById(R.id.second_input), view.findViewById(R.id.title_text));
  }
}
