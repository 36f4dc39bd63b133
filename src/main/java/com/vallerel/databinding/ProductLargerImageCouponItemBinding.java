/*
 * Inflates or wraps one product tile layout for the coupon list and holds its LinearLayout root
 * and six child views. inflate builds the tile, optionally adds it to a parent, and calls bind,
 * which an adapter can also call on a recycled view. All references are looked up once per bind
 * call.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * A product tile of the coupon wizard's large-image list (product.menu.adapter.ProductLargerImageAdapter): the product image, name or mix-and-match text, new label, the add button and the divider under it.
 */
public final class ProductLargerImageCouponItemBinding {
  public final LinearLayout root;
  public final ImageView image;
  /**
   * Written with its full name because android.widget.TextView is imported under the simple name,
   * so this field must hold the custom library class while the others hold the platform one.
   */
  public final com.bralenor.views.custom.TextView titleText;
  public final TextView mixAndMatchDescription;
  public final TextView newLabel;
  public final ImageButton plusBtn;
  /**
   * A plain View, so bind accepts any view class under this id without a cast.
   */
  public final View bottomBar;

  private ProductLargerImageCouponItemBinding(LinearLayout root, ImageView image, com.bralenor.views.custom.TextView titleText, TextView mixAndMatchDescription, TextView newLabel, ImageButton plusBtn, View bottomBar) {
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.mixAndMatchDescription = mixAndMatchDescription;
    this.newLabel = newLabel;
    this.plusBtn = plusBtn;
    this.bottomBar = bottomBar;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ProductLargerImageCouponItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Adapters usually pass their parent with
   * false, so the tile gets that parent's layout params without being attached.
   */
  public static ProductLargerImageCouponItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_larger_image_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLargerImageCouponItemBinding bind(View root) {
    // A missing id yields null and leaves that field null; a view of the wrong class throws
    // ClassCastException.
    return new ProductLargerImageCouponItemBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.image),
        (com.bralenor.views.custom.TextView) root.findViewById(R.id.title_text),
        (TextView) root.findViewById(R.id.mix_and_match_description),
        (TextView) root.findViewById(R.id.new_label),
        (ImageButton) root.findViewById(R.id.plus_btn),
        root.findViewById(R.id.bottom_bar));
  }
}
