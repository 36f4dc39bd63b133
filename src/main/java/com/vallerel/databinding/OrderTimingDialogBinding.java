/*
 * Binds the order timing dialog layout, exposing its LinearLayout root and seventeen child views:
 * the service method header, error texts, a radio group with now and later buttons and their
 * labels, the timing options container, a fee message and the continue button. inflate builds the
 * hierarchy, optionally adds it to a parent, and calls bind, which can also wrap a view that is
 * already inflated. Every lookup happens once in bind, and the fields do not change afterwards.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The order timing dialog (futureorder.fragments.OrderTimingDialogFragment): service method and address, now or later (radio buttons), the timing options, junk fee message, errors and the continue button.
 */
public final class OrderTimingDialogBinding {
  public final LinearLayout root;
  public final ImageView orderTimingServiceMethodImageView;
  public final TextView orderTimingServiceMethodTitleTextView;
  public final TextView orderTimingServiceMethodAddressTextView;
  public final TextView orderTimingErrorTitleTextView;
  public final TextView orderTimingErrorDescriptionTextView;
  public final ImageView orderTimingAlarmImageView;
  public final TextView orderTimingPlaceOrderTextView;
  /**
   * Held apart from dtRbNow and dtRbLater, so callers can read the checked id from the group or
   * address each button directly.
   */
  public final RadioGroup orderTimingRadioGroup;
  public final RadioButton dtRbNow;
  /**
   * The now and later labels are TextViews separate from their RadioButtons, so their text is set
   * on these fields and not on the buttons.
   */
  public final TextView orderTimingNowTextView;
  public final RadioButton dtRbLater;
  public final TextView orderTimingLaterTextView;
  public final TextView orderTimingTvFutureOrderDisabledMsg;
  /**
   * Kept as a plain View, so any view class under that id is accepted and bind does no cast for
   * it.
   */
  public final View orderTimingOptionsDividerView;
  /**
   * A LinearLayout container, so callers can add or remove timing option views inside it.
   */
  public final LinearLayout orderTimingOptionsLayout;
  public final TextView dtTvJunkFeeMessage;
  public final Button dtBtnContinue;

  /**
   * Ten of these parameters are TextViews, so swapping two of them in bind would compile and
   * silently bind the wrong views; keep bind's arguments in this order.
   */
  private OrderTimingDialogBinding(LinearLayout root, ImageView orderTimingServiceMethodImageView, TextView orderTimingServiceMethodTitleTextView, TextView orderTimingServiceMethodAddressTextView, TextView orderTimingErrorTitleTextView, TextView orderTimingErrorDescriptionTextView, ImageView orderTimingAlarmImageView, TextView orderTimingPlaceOrderTextView, RadioGroup orderTimingRadioGroup, RadioButton dtRbNow, TextView orderTimingNowTextView, RadioButton dtRbLater, TextView orderTimingLaterTextView, TextView orderTimingTvFutureOrderDisabledMsg, View orderTimingOptionsDividerView, LinearLayout orderTimingOptionsLayout, TextView dtTvJunkFeeMessage, Button dtBtnContinue) {
    this.root = root;
    this.orderTimingServiceMethodImageView = orderTimingServiceMethodImageView;
    this.orderTimingServiceMethodTitleTextView = orderTimingServiceMethodTitleTextView;
    this.orderTimingServiceMethodAddressTextView = orderTimingServiceMethodAddressTextView;
    this.orderTimingErrorTitleTextView = orderTimingErrorTitleTextView;
    this.orderTimingErrorDescriptionTextView = orderTimingErrorDescriptionTextView;
    this.orderTimingAlarmImageView = orderTimingAlarmImageView;
    this.orderTimingPlaceOrderTextView = orderTimingPlaceOrderTextView;
    this.orderTimingRadioGroup = orderTimingRadioGroup;
    this.dtRbNow = dtRbNow;
    this.orderTimingNowTextView = orderTimingNowTextView;
    this.dtRbLater = dtRbLater;
    this.orderTimingLaterTextView = orderTimingLaterTextView;
    this.orderTimingTvFutureOrderDisabledMsg = orderTimingTvFutureOrderDisabledMsg;
    this.orderTimingOptionsDividerView = orderTimingOptionsDividerView;
    this.orderTimingOptionsLayout = orderTimingOptionsLayout;
    this.dtTvJunkFeeMessage = dtTvJunkFeeMessage;
    this.dtBtnContinue = dtBtnContinue;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Without a parent, the inflater has no container to build layout params for the root.
   */
  public static OrderTimingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static OrderTimingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; with true, the call
    // would return parent instead.
    View root = inflater.inflate(R.layout.order_timing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderTimingDialogBinding bind(View root) {
    // Each lookup searches root and its descendants. A missing id yields null, which passes
    // through its cast and leaves the field null; the divider lookup has no cast at all.
    return new OrderTimingDialogBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.order_timing_service_method_image_view),
        (TextView) root.findViewById(R.id.order_timing_service_method_title_text_view),
        (TextView) root.findViewById(R.id.order_timing_service_method_address_text_view),
        (TextView) root.findViewById(R.id.order_timing_error_title_text_view),
        (TextView) root.findViewById(R.id.order_timing_error_description_text_view),
        (ImageView) root.findViewById(R.id.order_timing_alarm_image_view),
        (TextView) root.findViewById(R.id.order_timing_place_order_text_view),
        (RadioGroup) root.findViewById(R.id.order_timing_radio_group),
        (RadioButton) root.findViewById(R.id.dt_rb_now),
        (TextView) root.findViewById(R.id.order_timing_now_text_view),
        (RadioButton) root.findViewById(R.id.dt_rb_later),
        (TextView) root.findViewById(R.id.order_timing_later_text_view),
        (TextView) root.findViewById(R.id.order_timing_tv_future_order_disabled_msg),
        root.findViewById(R.id.order_timing_options_divider_view),
        (LinearLayout) root.findViewById(R.id.order_timing_options_layout),
        (TextView) root.findViewById(R.id.dt_tv_junk_fee_message),
        (Button) root.findViewById(R.id.dt_btn_continue));
  }
}
