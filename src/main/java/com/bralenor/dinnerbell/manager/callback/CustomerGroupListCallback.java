/*
 * Callback for a group list lookup: success delivers the list, with separate not-found and base
 * failure outcomes.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;

import java.util.List;

public interface CustomerGroupListCallback extends DinnerBellBaseCallback {

	void onSuccess(List<DinnerBellCustomerGroup> groupList);

	void onGroupNotFound();

}
