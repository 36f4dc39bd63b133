/*
 * Callback for a group order lookup, which delivers the order, group not found, or one of the base
 * failures.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;

public interface CustomerGroupOrdersCallback extends DinnerBellBaseCallback {

	void onSuccess(DinnerBellGroupOrder group);

	void onGroupNotFound();
}
