/*
 * Binds the order settings summary layout, exposing its LinearLayout root and eight child views,
 * one of them an IconTextButton from a shared views library. inflate creates the hierarchy,
 * optionally adds it to a parent, and then calls bind, which can also be used alone on a view that
 * is already inflated. All references are fixed when bind runs.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralenor.views.IconTextButton;
import com.vallerel.R;

/**
 * Order settings' summary (OrderSettingsInfoFragment): service method, address, order time, change timing
 */
public final class FragmentOrderSettingsInfoBinding {
  public final LinearLayout root;
  public final ImageView orderSettingsIvServiceMethod;
  public final TextView orderSettingsTvServiceMethod;
  public final TextView orderSettingsTvAddress;
  public final Button orderSettingsEditAddress;
  public final TextView orderSettingsTvOrderTime;
  /**
   * Typed as IconTextButton, so the view under this id must be that class or a subclass of it, or
   * bind throws ClassCastException.
   */
  public final IconTextButton orderSettingsChangeOrderTiming;
  public final TextView orderSettingsTvFutureOrderDisabledMsg;
  public final Button orderSettingsReturnToCart;

  /**
   * Several neighbouring parameters share the TextView or Button type, so swapping two arguments
   * in bind would still compile and would silently bind the wrong views.
   */
  private FragmentOrderSettingsInfoBinding(LinearLayout root, ImageView orderSettingsIvServiceMethod, TextView orderSettingsTvServiceMethod, TextView orderSettingsTvAddress, Button orderSettingsEditAddress, TextView orderSettingsTvOrderTime, IconTextButton orderSettingsChangeOrderTiming, TextView orderSettingsTvFutureOrderDisabledMsg, Button orderSettingsReturnToCart) {
    this.root = root;
    this.orderSettingsIvServiceMethod = orderSettingsIvServiceMethod;
    this.orderSettingsTvServiceMethod = orderSettingsTvServiceMethod;
    this.orderSettingsTvAddress = orderSettingsTvAddress;
    this.orderSettingsEditAddress = orderSettingsEditAddress;
    this.orderSettingsTvOrderTime = orderSettingsTvOrderTime;
    this.orderSettingsChangeOrderTiming = orderSettingsChangeOrderTiming;
    this.orderSettingsTvFutureOrderDisabledMsg = orderSettingsTvFutureOrderDisabledMsg;
    this.orderSettingsReturnToCart = orderSettingsReturnToCart;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout attributes are not turned into params at inflation.
   */
  public static FragmentOrderSettingsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderSettingsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not parent, is returned and handed to
    // bind; the attachment is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_order_settings_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderSettingsInfoBinding bind(View root) {
    // Arguments follow the constructor's parameter order. An id absent from the hierarchy yields
    // null and passes through its cast, leaving that field null.
    return new FragmentOrderSettingsInfoBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.order_settings_iv_service_method),
        (TextView) root.findViewById(R.id.order_settings_tv_service_method),
        (TextView) root.findViewById(R.id.order_settings_tv_address),
        (Button) root.findViewById(R.id.order_settings_edit_address),
        (TextView) root.findViewById(R.id.order_settings_tv_order_time),
        (IconTextButton) root.findViewById(R.id.order_settings_change_order_timing),
        (TextView) root.findViewById(R.id.order_settings_tv_future_order_disabled_msg),
        (Button) root.findViewById(R.id.order_settings_return_to_cart));
  }
}
