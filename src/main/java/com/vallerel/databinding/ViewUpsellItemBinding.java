package com.vallerel.databinding;

import android.widget.Button;
import android.widget.ImageView;

import com.bralenor.views.custom.TextView;

/**
 * The views of one offer of the cart's upsell pop-up (layout view_upsell_item; views.upsell.UpsellItemView binds them):
 * the product's image, its price line, discount label, description, nutrition and the add button.
 */
public final class ViewUpsellItemBinding {
  public final Button button;
  public final TextView nutritionText;
  public final TextView discountLabel;
  public final TextView descriptionText;
  public final ImageView productImage;
  public final TextView priceText;

  public ViewUpsellItemBinding(Button button, TextView nutritionText, TextView discountLabel, TextView descriptionText,
      ImageView productImage, TextView priceText) {
    this.button = button;
    this.nutritionText = nutritionText;
    this.discountLabel = discountLabel;
    this.descriptionText = descriptionText;
    this.productImage = productImage;
    this.priceText = priceText;
  }
}
