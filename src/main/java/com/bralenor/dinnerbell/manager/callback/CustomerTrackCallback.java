/*
 * Outcomes of a tracking check: a group without an active order, an active group order, no
 * customer, a failed order check that still returns the group, or a plain failure.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.ecommerce.order.manager.callback.Callback;

/**
 * Extends Callback directly, so it has none of the bad-request, forbidden or service-down methods.
 */
public interface CustomerTrackCallback extends Callback {

	void onDinnerBellCustomerNoActiveOrder(DinnerBellCustomerGroup dinnerBellCustomerGroup);

	void onDinnerBellCustomerWithActiveOrder(DinnerBellGroupOrder dinnerBellGroupOrder);

	void onNoDinnerBellCustomer();

	void onFailureCheckingActiveOrder(DinnerBellCustomerGroup dinnerBellCustomerGroup);

	void onFailure();

}
