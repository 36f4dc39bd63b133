/*
 * Callback for one group lookup, which delivers the group, not found, or a base failure.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.dinnerbell.model.DinnerBellCustomer;

public interface CustomerGroupCallback extends DinnerBellBaseCallback {

	void onSuccess(DinnerBellCustomer group);

	void onGroupNotFound();

}
