/*
 * Holds the views of a coordinator-layout form: a title, an input field, submit and close buttons,
 * and two label/value pairs, each with a constraint Group. Only the constructor fills the fields,
 * and the layout argument is not stored.
 */
package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorFormBinding {
  public final Button submitButton;

  public final ImageButton closeButton;

  public final AppCompatEditText inputField;

  public final Group firstGroup;

  public final TextView firstLabel;

  public final com.bralenor.views.custom.TextView firstValue;

  public final Group secondGroup;

  public final TextView secondLabel;

  public final com.bralenor.views.custom.TextView secondValue;

  public final TextView titleText;

  /**
   * Argument order differs from field order: both labels come before both values, and both groups
   * come last; the values use the custom TextView type while the labels use the platform one.
   */
  public CoordinatorFormBinding(CoordinatorLayout layout, TextView titleText, AppCompatEditText inputField, Button submitButton, ImageButton closeButton, TextView firstLabel, TextView secondLabel, com.bralenor.views.custom.TextView firstValue, com.bralenor.views.custom.TextView secondValue, Group firstGroup, Group secondGroup) {
    this.titleText = titleText;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.closeButton = closeButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
  }
}
