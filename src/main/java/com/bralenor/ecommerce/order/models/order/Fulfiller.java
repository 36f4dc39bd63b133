/*
 * Gson model holding the group names sent under Groups, null when the key is absent.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Fulfiller implements Serializable {
  @SerializedName("Groups")
  private List<String> groups;
}
