package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A menu category: its name and the codes of its products or subcategories.
 */
@Getter
@Setter
public class Category extends MenuItem implements Serializable {
  @SerializedName("Categories")
  private List<Category> categories;
  @SerializedName("Products")
  private List<String> productsCodes;
  @SerializedName("Tags")
  private CategoryTags tags;
  /** The products of this category a coupon being built can take (set by the coupon flow; not in the menu). */
  private List<Product> couponTargetProducts = new ArrayList<>();
}
