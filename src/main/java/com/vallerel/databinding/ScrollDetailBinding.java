/*
 * Inflates a dialog rooted in a ScrollView and checks thirteen child views in a fixed nested
 * order. It returns a binding of the root and eleven of them, or throws a NullPointerException
 * that names the first one absent. An image view and an inner relative layout are required but not
 * stored. The fields mix the platform and custom TextView types, so each lookup's target type must
 * match the view at its id.
 */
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

import com.vallerel.R;

public final class ScrollDetailBinding {
  public final Button actionButton;

  public final ImageButton closeButton;

  public final com.bralenor.views.custom.TextView detailText;

  public final TextView footerText;

  public final com.bralenor.views.custom.TextView noteText;

  public final TextView priceText;

  public final com.bralenor.views.custom.TextView quantityText;

  /**
   * The inflated root; every other view in the binding is one of its descendants.
   */
  public final ScrollView rootScroll;

  public final com.bralenor.views.custom.TextView statusText;

  public final com.bralenor.views.custom.TextView subtitleText;

  public final TextView titleText;

  public final TextView totalText;

  /**
   * Twelve arguments, several of the same type, so a swapped pair compiles but binds the wrong
   * views.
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

  public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Set by exactly one else branch per failure, then used once in the shared throw.
    int missingId;
    // Parent lends layout params only; nothing here attaches the dialog.
    View view = inflater.inflate(R.layout.dialog_aaa_flow, parent, false);
    Button actionButton = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_bt_get_code);
    if (actionButton != null) {
      ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_ib_close);
      if (closeButton != null) {
        // The image is checked for presence only; no field keeps it.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_iv_image);
        if (imageView != null) {
          TextView titleText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_email);
          if (titleText != null) {
            // Custom-type result: if the view at this id were only a platform TextView, the
            // implicit cast on assignment would throw ClassCastException.
            com.bralenor.views.custom.TextView subtitleText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_email_code);
            if (subtitleText != null) {
              TextView priceText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_free_pizza);
              if (priceText != null) {
                com.bralenor.views.custom.TextView detailText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_legal);
                if (detailText != null) {
                  com.bralenor.views.custom.TextView quantityText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_next_week);
                  if (quantityText != null) {
                    TextView totalText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_order_placed);
                    if (totalText != null) {
                      com.bralenor.views.custom.TextView noteText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_promocode);
                      if (noteText != null) {
                        com.bralenor.views.custom.TextView statusText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_thank_you);
                        if (statusText != null) {
                          TextView footerText = ViewBindings.findChildViewById(view, R.id.aaa_flow_dialog_tv_title);
                          if (footerText != null) {
                            // Last required view; like the image, it gates the return without
                            // being stored.
                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.aaa_flow_rl);
                            if (relativeLayout != null)
                              return new ScrollDetailBinding((ScrollView)view, actionButton, closeButton, titleText, subtitleText, priceText, detailText, quantityText, totalText, noteText, statusText, footerText); 
                            // Reached only when all twelve earlier lookups succeeded; e.g. a
                            // layout missing just this relative layout reports aaa_flow_rl.
                            missingId = R.id.aaa_flow_rl;
                          } else {
                            missingId = R.id.aaa_flow_dialog_tv_title;
                          } 
                        } else {
                          missingId = R.id.aaa_flow_dialog_tv_thank_you;
                        } 
                      } else {
                        missingId = R.id.aaa_flow_dialog_tv_promocode;
                      } 
                    } else {
                      missingId = R.id.aaa_flow_dialog_tv_order_placed;
                    } 
                  } else {
                    missingId = R.id.aaa_flow_dialog_tv_next_week;
                  } 
                } else {
                  missingId = R.id.aaa_flow_dialog_tv_legal;
                } 
              } else {
                missingId = R.id.aaa_flow_dialog_tv_free_pizza;
              } 
            } else {
              missingId = R.id.aaa_flow_dialog_tv_email_code;
            } 
          } else {
            missingId = R.id.aaa_flow_dialog_tv_email;
          } 
        } else {
          missingId = R.id.aaa_flow_dialog_iv_image;
        } 
      } else {
        missingId = R.id.aaa_flow_dialog_ib_close;
      } 
    } else {
      // Outermost failure: the first lookup missed, so no other id was checked.
      missingId = R.id.aaa_flow_dialog_bt_get_code;
    } 
    // Converts the int id to its readable resource name for the message, and only on this failure
    // path.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
