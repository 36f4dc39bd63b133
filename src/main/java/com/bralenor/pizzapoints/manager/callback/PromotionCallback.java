/*
 * Same shape as PointsForPieCallback, except that onSuccess delivers a Promotion.
 */
package com.bralenor.pizzapoints.manager.callback;

import com.bralenor.pizzapoints.models.Promotion;

public interface PromotionCallback extends PPSBaseCallback {

  int BAD_REQUEST = -400;

  void onSuccess(Promotion promotion);

  void onBadRequest();
}
