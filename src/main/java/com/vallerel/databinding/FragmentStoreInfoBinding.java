/*
 * Binds the store info panel's ConstraintLayout root and seven views beneath it: a nested
 * ConstraintLayout, two FrameLayouts, a LinearLayout and three TextViews. inflate builds the
 * layout and hands it to bind, which looks up every view once and passes the results to the
 * private constructor. Callers holding an already inflated view can call bind directly.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.vallerel.R;

/**
 * The order settings' store panel (ordersettings.fragments.StoreInfoFragment): the store's map (or a note that it is unavailable) beside the store id and address.
 */
public final class FragmentStoreInfoBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class throws
   * ClassCastException.
   */
  public final ConstraintLayout root;
  public final ConstraintLayout clStoreInfo;
  public final FrameLayout frame0;
  public final FrameLayout flMapOverlay;
  public final TextView tvMapUnavailable;
  public final LinearLayout llStoreInfo;
  public final TextView tvStoreId;
  public final TextView tvServiceMethodDetail;

  /**
   * frame0 and flMapOverlay are both FrameLayouts, and tvMapUnavailable, tvStoreId and
   * tvServiceMethodDetail are all TextViews, so bind must keep their order matched to these
   * parameters.
   */
  private FragmentStoreInfoBinding(ConstraintLayout root, ConstraintLayout clStoreInfo, FrameLayout frame0, FrameLayout flMapOverlay, TextView tvMapUnavailable, LinearLayout llStoreInfo, TextView tvStoreId, TextView tvServiceMethodDetail) {
    this.root = root;
    this.clStoreInfo = clStoreInfo;
    this.frame0 = frame0;
    this.flMapOverlay = flMapOverlay;
    this.tvMapUnavailable = tvMapUnavailable;
    this.llStoreInfo = llStoreInfo;
    this.tvStoreId = tvStoreId;
    this.tvServiceMethodDetail = tvServiceMethodDetail;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentStoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  public static FragmentStoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreInfoBinding bind(View root) {
    // Each lookup searches root and its descendants. A missing id gives null, which the cast lets
    // through.
    return new FragmentStoreInfoBinding((ConstraintLayout) root,
        (ConstraintLayout) root.findViewById(R.id.cl_store_info),
        (FrameLayout) root.findViewById(R.id.frame0),
        (FrameLayout) root.findViewById(R.id.fl_map_overlay),
        (TextView) root.findViewById(R.id.tv_map_unavailable),
        (LinearLayout) root.findViewById(R.id.ll_store_info),
        (TextView) root.findViewById(R.id.tv_store_id),
        (TextView) root.findViewById(R.id.tv_service_method_detail));
  }
}
