/*
 * Inflates a relative-layout dialog and gathers twelve views from it into a binding, stopping with
 * a NullPointerException at the first required view that is absent. The lookups run in a fixed
 * order, each nested inside the success of the one before. The last check is for a scroll view
 * that must exist but is not kept. Only a complete set reaches the constructor, so every field of
 * a returned binding is non-null.
 */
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
import com.vallerel.R;

public final class ItemDetailBinding {
  /**
   * Root of the inflated layout; every other view in the binding is one of its descendants.
   */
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
   * Thirteen arguments, several sharing a type, so a swapped pair of TextView arguments would
   * compile and bind the wrong views.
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
   * Parent supplies layout params only; nothing here attaches the dialog view to it.
   */
  public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Holds the id of the first view found missing; each failure branch sets it before the shared
    // throw below.
    int missingId;
    View view = inflater.inflate(R.layout.dialog_aaa_claim, parent, false);
    // findChildViewById searches the root's descendants and returns null on no match; its generic
    // return lets each result be assigned without a written cast.
    Button actionButton = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_bt_got_it);
    if (actionButton != null) {
      ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.aaa_claim__dialog_ib_close);
      if (closeButton != null) {
        TextView titleText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_min_delivery);
        if (titleText != null) {
          android.widget.TextView subtitleText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_congratulations);
          if (subtitleText != null) {
            android.widget.TextView priceText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_coupon);
            if (priceText != null) {
              android.widget.TextView detailText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_email);
              if (detailText != null) {
                TextView quantityText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_here_promocode);
                if (quantityText != null) {
                  TextView totalText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_legal);
                  if (totalText != null) {
                    android.widget.TextView noteText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_title);
                    if (noteText != null) {
                      TextView statusText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_valid);
                      if (statusText != null) {
                        TextView labelText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_valid_email);
                        if (labelText != null) {
                          TextView footerText = ViewBindings.findChildViewById(view, R.id.aaa_claim_dialog_tv_we_emailed);
                          if (footerText != null) {
                            // The scroll view must exist for a binding to be returned, but no
                            // field holds it.
                            ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.aaa_claim_sv);
                            if (scrollView != null)
                              return new ItemDetailBinding((RelativeLayout)view, actionButton, closeButton, titleText, subtitleText, priceText, detailText, quantityText, totalText, noteText, statusText, labelText, footerText); 
                            // Reached only when every earlier view was found, so the id named in
                            // the error is always the first missing one in lookup order; e.g. if
                            // only the status text and the scroll view are absent, the status id
                            // is reported.
                            missingId = R.id.aaa_claim_sv;
                          } else {
                            missingId = R.id.aaa_claim_dialog_tv_we_emailed;
                          } 
                        } else {
                          missingId = R.id.aaa_claim_dialog_tv_valid_email;
                        } 
                      } else {
                        missingId = R.id.aaa_claim_dialog_tv_valid;
                      } 
                    } else {
                      missingId = R.id.aaa_claim_dialog_tv_title;
                    } 
                  } else {
                    missingId = R.id.aaa_claim_dialog_tv_legal;
                  } 
                } else {
                  missingId = R.id.aaa_claim_dialog_tv_here_promocode;
                } 
              } else {
                missingId = R.id.aaa_claim_dialog_tv_email;
              } 
            } else {
              missingId = R.id.aaa_claim_dialog_tv_coupon;
            } 
          } else {
            missingId = R.id.aaa_claim_dialog_tv_congratulations;
          } 
        } else {
          missingId = R.id.aaa_claim_dialog_min_delivery;
        } 
      } else {
        missingId = R.id.aaa_claim__dialog_ib_close;
      } 
    } else {
      // Outermost else: the action button, looked up first, was missing, so nothing else was
      // checked.
      missingId = R.id.aaa_claim_dialog_bt_got_it;
    } 
    // getResourceName turns the int id into its full package:type/name form for the message; it
    // runs only here, on failure.
    String resourceName = view.getResources().getResourceName(missingId);
    // A missing view fails here, at inflate time, instead of leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
