/*
 * Inflates a relative-layout dialog and checks six child views in a fixed order. It returns a
 * binding of the root and five of them, or throws a NullPointerException that names the first
 * absent id. The sixth view, found as extraText, must exist but is not stored.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.bralenor.views.custom.TextView;
import com.vallerel.R;

public final class RelativeImageButtonBinding {
  public final Button actionButton;

  public final ImageButton iconButton;

  public final RelativeLayout rootLayout;

  public final android.widget.TextView subtitleText;

  public final TextView titleText;

  public final TextView detailText;

  /**
   * Takes the image button before the action button; titleText and detailText use the custom
   * TextView type, subtitleText the platform one.
   */
  public RelativeImageButtonBinding(RelativeLayout rootLayout, ImageButton iconButton, Button actionButton, TextView titleText, android.widget.TextView subtitleText, TextView detailText) {
    this.rootLayout = rootLayout;
    this.iconButton = iconButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public static RelativeImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    int missingId;
    // Parent only lends layout params; the dialog view is never attached here.
    View view = inflater.inflate(R.layout.dialog_aaa_error, parent, false);
    // Each lookup nests inside the previous success; e.g. if the try-again button is absent, the
    // later text views are not looked up and missingId becomes its id.
    ImageButton iconButton = ViewBindings.findChildViewById(view, R.id.aaa_error__dialog_ib_close);
    if (iconButton != null) {
      Button actionButton = ViewBindings.findChildViewById(view, R.id.aaa_error__dialog_ib_try_again);
      if (actionButton != null) {
        TextView titleText = ViewBindings.findChildViewById(view, R.id.aaa_error_dialog_tv_error_description);
        if (titleText != null) {
          android.widget.TextView subtitleText = ViewBindings.findChildViewById(view, R.id.aaa_error_dialog_tv_error_title);
          if (subtitleText != null) {
            TextView detailText = ViewBindings.findChildViewById(view, R.id.aaa_error_dialog_tv_legal);
            if (detailText != null) {
              android.widget.TextView extraText = ViewBindings.findChildViewById(view, R.id.aaa_error_dialog_tv_title);
              // extraText gates the return but is not passed to the constructor.
              if (extraText != null)
                return new RelativeImageButtonBinding((RelativeLayout)view, iconButton, actionButton, titleText, subtitleText, detailText); 
              missingId = R.id.aaa_error_dialog_tv_title;
            } else {
              missingId = R.id.aaa_error_dialog_tv_legal;
            } 
          } else {
            missingId = R.id.aaa_error_dialog_tv_error_title;
          } 
        } else {
          missingId = R.id.aaa_error_dialog_tv_error_description;
        } 
      } else {
        missingId = R.id.aaa_error__dialog_ib_try_again;
      } 
    } else {
      missingId = R.id.aaa_error__dialog_ib_close;
    } 
    // Shared failure path: every else above sets missingId, and getResourceName runs only here to
    // give the message a readable id name.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
