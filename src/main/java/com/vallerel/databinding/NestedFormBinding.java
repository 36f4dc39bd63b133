package com.vallerel.databinding;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import com.bralenor.views.custom.EditText;
import com.bralenor.views.custom.TextView;

/**
 * Binding for a scrolling form with two custom inputs, a submit button and a title; the scroll
 * view root is not stored.
 */
public final class NestedFormBinding {
  public final Button submitButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final TextView titleText;

  public NestedFormBinding(NestedScrollView scrollView, Button submitButton, EditText firstInput, EditText secondInput, TextView titleText) {
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleText = titleText;
  }
}
