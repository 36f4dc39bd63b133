package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A menu side's Tags: hidden where the store gives no single-use plastic, sugar warning shown. */
@Getter
@Setter
public class SideTags implements Serializable {
  @SerializedName("HiddenPlastic")
  private boolean hiddenPlastic;
  @SerializedName("SugarWarningEnabled")
  private boolean sugarWarningEnabled;
}
