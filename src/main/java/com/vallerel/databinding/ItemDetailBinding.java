package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.bralenor.views.custom.TextView;

/**
 * Binding for an item detail layout; the root is a relative layout and twelve child views are kept
 * as fields.
 */
public final class ItemDetailBinding {
  public final RelativeLayout rootView;

  public final Button actionButton;

  public final ImageButton closeButton;

  public final android.widget.TextView detailText;

  public final TextView footerText;

  public final TextView labelText;

  public final android.widget.TextView noteText;

  public final android.widget.TextView priceText;

  public final TextView quantityText;

  public final TextView statusText;

  public final android.widget.TextView subtitleText;

  public final TextView titleText;

  public final TextView totalText;

  /**
   * Argument order differs from field declaration order, so callers must follow this parameter
   * list, not the field list.
   */
  public ItemDetailBinding(RelativeLayout rootView, Button actionButton, ImageButton closeButton, TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView detailText, TextView quantityText, TextView totalText, android.widget.TextView noteText, TextView statusText, TextView labelText, TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  /**
   * Inflates without attaching to the parent, so the caller decides when to add the root; the
   * parent only supplies layout params.
   */
  public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Holds the ID of the first child found missing, used for the error message below.
    int i;
    // The inflated root must be a RelativeLayout, or the cast in the return throws
    // ClassCastException.
    View view = inflater.inflate(2131624037, parent, false);
    Button actionButton = (Button)ViewBindings.findChildViewById(view, 2131427348);
    if (actionButton != null) {
      ImageButton closeButton = (ImageButton)ViewBindings.findChildViewById(view, 2131427347);
      if (closeButton != null) {
        TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131427349);
        if (titleText != null) {
          android.widget.TextView subtitleText = (android.widget.TextView)ViewBindings.findChildViewById(view, 2131427350);
          if (subtitleText != null) {
            android.widget.TextView priceText = (android.widget.TextView)ViewBindings.findChildViewById(view, 2131427351);
            if (priceText != null) {
              android.widget.TextView detailText = (android.widget.TextView)ViewBindings.findChildViewById(view, 2131427352);
              if (detailText != null) {
                TextView quantityText = (TextView)ViewBindings.findChildViewById(view, 2131427353);
                if (quantityText != null) {
                  TextView totalText = (TextView)ViewBindings.findChildViewById(view, 2131427354);
                  if (totalText != null) {
                    android.widget.TextView noteText = (android.widget.TextView)ViewBindings.findChildViewById(view, 2131427355);
                    if (noteText != null) {
                      TextView statusText = (TextView)ViewBindings.findChildViewById(view, 2131427356);
                      if (statusText != null) {
                        TextView labelText = (TextView)ViewBindings.findChildViewById(view, 2131427357);
                        if (labelText != null) {
                          TextView footerText = (TextView)ViewBindings.findChildViewById(view, 2131427358);
                          if (footerText != null) {
                            // The scroll view is required to be present but is not kept in the
                            // binding; only its presence is checked.
                            ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, 2131427359);
                            if (scrollView != null)
                              return new ItemDetailBinding((RelativeLayout)view, actionButton, closeButton, titleText, subtitleText, priceText, detailText, quantityText, totalText, noteText, statusText, labelText, footerText); 
                            // Each branch records the ID whose lookup returned null, so the
                            // message names the first missing view in lookup order.
                            i = 2131427359;
                          } else {
                            i = 2131427358;
                          } 
                        } else {
                          i = 2131427357;
                        } 
                      } else {
                        i = 2131427356;
                      } 
                    } else {
                      i = 2131427355;
                    } 
                  } else {
                    i = 2131427354;
                  } 
                } else {
                  i = 2131427353;
                } 
              } else {
                i = 2131427352;
              } 
            } else {
              i = 2131427351;
            } 
          } else {
            i = 2131427350;
          } 
        } else {
          i = 2131427349;
        } 
      } else {
        i = 2131427347;
      } 
    } else {
      i = 2131427348;
    } 
    // Turns the numeric ID into its resource name so the failure reads as a name rather than a
    // number.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
