/*
 * Localized store text for a single language, as held by LanguageTranslations; each string maps to
 * a capitalized JSON key and stays null when that key is absent.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LocationLanguage implements Serializable {

  @SerializedName("CarsideParkingInstruction")
  private String carsideParkingInstruction;

  @SerializedName("LocationInfo")
  private String locationInfo;

  @SerializedName("StoreName")
  private String storeName;
}
