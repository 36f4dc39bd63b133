/*
 * Holds per-language store text, with English under the JSON key en and Spanish under es; a
 * missing language stays null.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LanguageTranslations implements Serializable {

  @SerializedName("en")
  private LocationLanguage en;

  @SerializedName("es")
  private LocationLanguage es;
}
