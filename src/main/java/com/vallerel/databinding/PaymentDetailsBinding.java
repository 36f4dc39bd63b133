/*
 * Holds the views of a coordinator-layout screen: two images, three platform text views, a button,
 * an inner constraint layout, and one further value of type d stored as paymentClient.
 */
package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PaymentDetailsBinding {
  public final TextView amountText;

  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final lib.android.paypal.com.magnessdk.network.base.d paymentClient;

  public final Button payButton;

  public final CoordinatorLayout rootLayout;

  public final TextView titleText;

  /**
   * Argument order differs from field order: logo, title, description and the d value come before
   * icon, amount, button and content layout. The coordinator comes first and is kept as
   * rootLayout.
   */
  public PaymentDetailsBinding(CoordinatorLayout rootLayout, ImageView logoImage, TextView titleText, TextView descriptionText, lib.android.paypal.com.magnessdk.network.base.d paymentClient, ImageView iconImage, TextView amountText, Button payButton, ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.paymentClient = paymentClient;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.payButton = payButton;
    this.contentLayout = contentLayout;
  }
}
