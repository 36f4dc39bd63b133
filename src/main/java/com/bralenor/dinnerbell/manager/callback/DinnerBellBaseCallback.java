/*
 * Failure outcomes shared by the group callbacks: a general failure, a bad request, forbidden and
 * service down.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.ecommerce.order.manager.callback.Callback;

public interface DinnerBellBaseCallback extends Callback {

	void onFailure();

	void onBadRequest();

	void onForbidden();

	void onServiceDown();

}
