/*
 * Shared failure contract: int codes with SUCCESS at 0 and negative failure codes, plus one
 * no-argument handler per failure kind.
 */
package com.bralenor.pizzapoints.manager.callback;

import com.bralenor.ecommerce.order.manager.callback.Callback;

public interface PPSBaseCallback extends Callback {

  int SUCCESS = 0;
  int FAILURE = -1;
  int UNAUTHORIZED = -401;
  int FORBIDDEN = -403;
  int NOT_FOUND = -404;

  void onFailure();

  void onNotFound();

  void onUnauthorized();

  void onForbidden();
}
