package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A menu product's Tags: the product code of the extra section's upsell (mac and cheese's buffalo drizzle
 * toggle), whether the option name is dropped from the title, single-use plastic and sugar warning flags, specialty
 * chicken (wings without the dipping cups note), the most sauces the product takes (under 2: the builder's single-sauce
 * selector) and artisan pizzas (one topping list).
 */
@Getter
@Setter
public class ProductTags implements Serializable {
  @SerializedName("ShouldDisplayExtraSectionUpsell")
  private String shouldDisplayExtraSectionUpsell;
  @SerializedName("ShouldRemoveOptionName")
  private boolean shouldRemoveOptionName;
  @SerializedName("HiddenPlastic")
  private boolean hiddenPlastic;
  @SerializedName("SugarWarningEnabled")
  private boolean sugarWarningEnabled;
  /** The single-use utensils (side codes, e.g. SIDFORK) the product comes with where the store gives them. */
  @SerializedName("SingleUseUtensils")
  private java.util.List<String> singleUseUtensils;
  @SerializedName("SpecialtyChicken")
  private boolean specialtyChicken;
  @SerializedName("MaxSauceQty")
  private int maxSauceQty;
  @SerializedName("Artisan")
  private boolean artisan;
}
