/*
 * Callback for creating a group; beyond the base failures it reports a group name that is taken or
 * wording flagged as profanity.
 */
package com.bralenor.dinnerbell.manager.callback;

import com.bralenor.dinnerbell.model.DinnerBellCustomer;

public interface CreateCustomerGroupCallback extends DinnerBellBaseCallback {

	void onSuccess(DinnerBellCustomer customer);

	void onGroupNameAlreadyExists();

    void onProfanityUsed();

}
