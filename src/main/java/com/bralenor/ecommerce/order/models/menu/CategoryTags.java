package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A menu category's Tags: it holds new items; its products come with single-use plastic (utensils). */
@Getter
@Setter
public class CategoryTags implements Serializable {
  @SerializedName("NewItem")
  private boolean newItem;
  @SerializedName("SingleUsePlastic")
  private boolean singleUsePlastic;
}
