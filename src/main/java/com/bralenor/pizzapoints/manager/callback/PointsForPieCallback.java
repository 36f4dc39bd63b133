/*
 * Adds to the base contract a PizzaPoints success handler and a bad-request handler with no data.
 */
package com.bralenor.pizzapoints.manager.callback;

import com.bralenor.pizzapoints.models.PizzaPoints;

public interface PointsForPieCallback extends PPSBaseCallback {

  int BAD_REQUEST = -400;

  void onSuccess(PizzaPoints pizzaPoints);

  void onBadRequest();
}
