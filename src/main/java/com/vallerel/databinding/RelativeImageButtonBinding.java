package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.bralenor.views.custom.TextView;

/**
 * Binding for a relative layout with an icon button, an action button and three texts.
 */
public final class RelativeImageButtonBinding {
  public final Button actionButton;

  public final ImageButton iconButton;

  public final RelativeLayout rootLayout;

  public final android.widget.TextView subtitleText;

  public final TextView titleText;

  public final TextView detailText;

  public RelativeImageButtonBinding(RelativeLayout rootLayout, ImageButton iconButton, Button actionButton, TextView titleText, android.widget.TextView subtitleText, TextView detailText) {
    this.rootLayout = rootLayout;
    this.iconButton = iconButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  /**
   * Inflates without attaching to the parent; the caller adds the returned root itself.
   */
  public static RelativeImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    int i;
    View view = inflater.inflate(2131624038, parent, false);
    ImageButton iconButton = (ImageButton)ViewBindings.findChildViewById(view, 2131427360);
    if (iconButton != null) {
      Button actionButton = (Button)ViewBindings.findChildViewById(view, 2131427361);
      if (actionButton != null) {
        TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131427362);
        if (titleText != null) {
          android.widget.TextView subtitleText = (android.widget.TextView)ViewBindings.findChildViewById(view, 2131427363);
          if (subtitleText != null) {
            TextView detailText = (TextView)ViewBindings.findChildViewById(view, 2131427364);
            if (detailText != null) {
              // This sixth view must exist for binding to succeed, but it is not passed to the
              // constructor or kept.
              android.widget.TextView extraText = (android.widget.TextView)ViewBindings.findChildViewById(view, 2131427365);
              if (extraText != null)
                return new RelativeImageButtonBinding((RelativeLayout)view, iconButton, actionButton, titleText, subtitleText, detailText); 
              // Records the first missing ID in lookup order so the thrown message names it.
              i = 2131427365;
            } else {
              i = 2131427364;
            } 
          } else {
            i = 2131427363;
          } 
        } else {
          i = 2131427362;
        } 
      } else {
        i = 2131427361;
      } 
    } else {
      i = 2131427360;
    } 
    // The ID becomes a resource name for the message, which starts with the fixed prefix text.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
