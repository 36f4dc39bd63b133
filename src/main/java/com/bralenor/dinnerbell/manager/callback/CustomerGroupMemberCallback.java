/*
 * Group-order callback with an added member-not-found outcome that carries the member's
 * advertising id.
 */
package com.bralenor.dinnerbell.manager.callback;

public interface CustomerGroupMemberCallback extends CustomerGroupOrdersCallback {

	/**
	 * Holds the same -405 value as DinnerBellCallbackStatus.MEMBER_NOT_FOUND.
	 */
	int MEMBER_NOT_FOUND = -405;

	void onMemberNotFound(String memberAdvId);
}
