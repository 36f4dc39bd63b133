/*
 * Holds typed references to the views of the row_menu_recent_item layout: a LinearLayout root with
 * an image, two texts and a button. The inflate overloads build the layout and pass its root to
 * bind. bind looks each child up by id once, so callers read the final fields and never search the
 * tree again.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * A row of the older menu's recent items (product.menu.adapter.MenuRecentItemsAdapter): the product's image, name, description and its add button.
 */
public final class RowMenuRecentItemBinding {
  public final LinearLayout root;
  public final ImageView ivSectionProductItem;
  public final TextView tvSectionProductItemTitle;
  public final TextView tvSectionProductItemDetail;
  public final Button addMenuRecentItem;

  private RowMenuRecentItemBinding(LinearLayout root, ImageView ivSectionProductItem, TextView tvSectionProductItemTitle, TextView tvSectionProductItemDetail, Button addMenuRecentItem) {
    this.root = root;
    this.ivSectionProductItem = ivSectionProductItem;
    this.tvSectionProductItemTitle = tvSectionProductItemTitle;
    this.tvSectionProductItemDetail = tvSectionProductItemDetail;
    this.addMenuRecentItem = addMenuRecentItem;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static RowMenuRecentItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied. attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  public static RowMenuRecentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately, so the parent only supplies
    // the LayoutParams. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_menu_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMenuRecentItemBinding bind(View root) {
    // The root must be a LinearLayout or the cast throws ClassCastException. An id missing from
    // the layout leaves its field null instead of failing here.
    return new RowMenuRecentItemBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.iv_section_product_item),
        (TextView) root.findViewById(R.id.tv_section_product_item_title),
        (TextView) root.findViewById(R.id.tv_section_product_item_detail),
        (Button) root.findViewById(R.id.add_menu_recent_item));
  }
}
