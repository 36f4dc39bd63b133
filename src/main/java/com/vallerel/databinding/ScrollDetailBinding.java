package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a detail layout whose root is a scroll view; twelve children are kept as fields.
 */
public final class ScrollDetailBinding {
  public final Button actionButton;

  public final ImageButton closeButton;

  public final com.bralenor.views.custom.TextView detailText;

  public final TextView footerText;

  public final com.bralenor.views.custom.TextView noteText;

  public final TextView priceText;

  public final com.bralenor.views.custom.TextView quantityText;

  public final ScrollView rootScroll;

  public final com.bralenor.views.custom.TextView statusText;

  public final com.bralenor.views.custom.TextView subtitleText;

  public final TextView titleText;

  public final TextView totalText;

  /**
   * Parameter order differs from field order; callers must follow the parameter list.
   */
  public ScrollDetailBinding(ScrollView rootScroll, Button actionButton, ImageButton closeButton, TextView titleText, com.bralenor.views.custom.TextView subtitleText, TextView priceText, com.bralenor.views.custom.TextView detailText, com.bralenor.views.custom.TextView quantityText, TextView totalText, com.bralenor.views.custom.TextView noteText, com.bralenor.views.custom.TextView statusText, TextView footerText) {
    this.rootScroll = rootScroll;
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
    this.footerText = footerText;
  }

  /**
   * Inflates without attaching to the parent, so adding the root is left to the caller.
   */
  public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Holds the ID of the first lookup that came back null.
    int i;
    // The inflated root must be a ScrollView, or the cast in the return throws ClassCastException.
    View view = inflater.inflate(2131624039, parent, false);
    Button actionButton = (Button)ViewBindings.findChildViewById(view, 2131427367);
    if (actionButton != null) {
      ImageButton closeButton = (ImageButton)ViewBindings.findChildViewById(view, 2131427368);
      if (closeButton != null) {
        // The image view must be present for binding to succeed, yet it is not stored.
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131427369);
        if (imageView != null) {
          TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131427370);
          if (titleText != null) {
            com.bralenor.views.custom.TextView subtitleText = (com.bralenor.views.custom.TextView)ViewBindings.findChildViewById(view, 2131427371);
            if (subtitleText != null) {
              TextView priceText = (TextView)ViewBindings.findChildViewById(view, 2131427372);
              if (priceText != null) {
                com.bralenor.views.custom.TextView detailText = (com.bralenor.views.custom.TextView)ViewBindings.findChildViewById(view, 2131427373);
                if (detailText != null) {
                  com.bralenor.views.custom.TextView quantityText = (com.bralenor.views.custom.TextView)ViewBindings.findChildViewById(view, 2131427374);
                  if (quantityText != null) {
                    TextView totalText = (TextView)ViewBindings.findChildViewById(view, 2131427375);
                    if (totalText != null) {
                      com.bralenor.views.custom.TextView noteText = (com.bralenor.views.custom.TextView)ViewBindings.findChildViewById(view, 2131427376);
                      if (noteText != null) {
                        com.bralenor.views.custom.TextView statusText = (com.bralenor.views.custom.TextView)ViewBindings.findChildViewById(view, 2131427377);
                        if (statusText != null) {
                          TextView footerText = (TextView)ViewBindings.findChildViewById(view, 2131427378);
                          if (footerText != null) {
                            // The relative layout is also required but not stored; a null here
                            // still fails the whole bind.
                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131427379);
                            if (relativeLayout != null)
                              return new ScrollDetailBinding((ScrollView)view, actionButton, closeButton, titleText, subtitleText, priceText, detailText, quantityText, totalText, noteText, statusText, footerText); 
                            // Each else branch names the ID that failed, so only the first missing
                            // view in lookup order is reported.
                            i = 2131427379;
                          } else {
                            i = 2131427378;
                          } 
                        } else {
                          i = 2131427377;
                        } 
                      } else {
                        i = 2131427376;
                      } 
                    } else {
                      i = 2131427375;
                    } 
                  } else {
                    i = 2131427374;
                  } 
                } else {
                  i = 2131427373;
                } 
              } else {
                i = 2131427372;
              } 
            } else {
              i = 2131427371;
            } 
          } else {
            i = 2131427370;
          } 
        } else {
          i = 2131427369;
        } 
      } else {
        i = 2131427368;
      } 
    } else {
      i = 2131427367;
    } 
    // The numeric ID is converted to its resource name for a readable failure message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
