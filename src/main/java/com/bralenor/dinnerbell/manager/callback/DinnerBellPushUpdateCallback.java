/*
 * Callback for push-update requests, which reports a bare success or one of the base failures.
 */
package com.bralenor.dinnerbell.manager.callback;

public interface DinnerBellPushUpdateCallback extends DinnerBellBaseCallback {

	void onSuccess();

}
