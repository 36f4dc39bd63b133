/*
 * Callback for a group order list, which delivers the orders, group not found, or a base failure.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;

import java.util.List;

public interface GroupOrderListCallback extends DinnerBellBaseCallback {

	void onSuccess(List<DinnerBellGroupOrder> groupOrders);

	void onGroupNotFound();

}
