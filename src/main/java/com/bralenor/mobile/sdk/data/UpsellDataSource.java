/*
 * Declares the calls an upsell source implements, which fetch upsell data and its category list
 * relative to the root URL held by HttpDataSource.
 */
package com.bralenor.mobile.sdk.data;

import com.bralenor.ecommerce.order.models.upsell.UpsellCategory;
import com.bralenor.ecommerce.order.models.upsell.UpsellData;

import java.util.List;

public abstract class UpsellDataSource extends HttpDataSource {

  public UpsellDataSource(String rootURL) {
    super(rootURL);
  }

  public abstract UpsellData getUpsell();

  public abstract List<UpsellCategory> getUpsellCategories();
}
