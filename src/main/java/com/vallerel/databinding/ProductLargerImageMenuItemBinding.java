/*
 * Inflates or wraps one product tile layout for the menu list and holds its LinearLayout root and
 * four child views. Compared with the coupon tile binding, there is no mix-and-match text and no
 * bottom bar. inflate builds the tile and passes it to bind, which performs the lookups once and
 * hands them to the private constructor.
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
 * A product tile of the older menu's large-image list (product.menu.adapter.ProductLargerImageAdapter): the product image, name, new label and the add button.
 */
public final class ProductLargerImageMenuItemBinding {
  public final LinearLayout root;
  public final ImageView image;
  /**
   * Fully qualified because android.widget.TextView is imported under the simple name; the title
   * view must be the custom library class, or bind throws ClassCastException.
   */
  public final com.bralenor.views.custom.TextView titleText;
  public final TextView newLabel;
  public final ImageButton plusBtn;

  private ProductLargerImageMenuItemBinding(LinearLayout root, ImageView image, com.bralenor.views.custom.TextView titleText, TextView newLabel, ImageButton plusBtn) {
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.newLabel = newLabel;
    this.plusBtn = plusBtn;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ProductLargerImageMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static ProductLargerImageMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tile root, not parent, is returned for bind, while still taking
    // layout params from parent.
    View root = inflater.inflate(R.layout.product_larger_image_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLargerImageMenuItemBinding bind(View root) {
    // Any id missing from the tile's hierarchy yields null here and leaves that field null.
    return new ProductLargerImageMenuItemBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.image),
        (com.bralenor.views.custom.TextView) root.findViewById(R.id.title_text),
        (TextView) root.findViewById(R.id.new_label),
        (ImageButton) root.findViewById(R.id.plus_btn));
  }
}
