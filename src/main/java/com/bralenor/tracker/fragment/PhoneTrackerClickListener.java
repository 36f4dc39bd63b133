/*
 * Dispatches clicks to static handlers spread over GpsOptInFragment's phone text watcher,
 * PhoneTrackerActivity, its phone text watcher and PhoneTextWatcherV2, chosen by classId. Unlike
 * the other listeners it holds no target object, so nothing but the clicked view reaches the
 * handler.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

import com.bralenor.tracker.phonetracker.PhoneTrackerActivity;
import com.bralenor.tracker.phonetracker.PhoneTrackerActivity$phoneTextWatcher$1;
import com.bralenor.utils.PhoneTextWatcherV2;

public final class PhoneTrackerClickListener implements View.OnClickListener {
    public final int classId;

    public PhoneTrackerClickListener(int classId) {
        this.classId = classId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 and 1 go to the GpsOptInFragment watcher, 2 and 3 to the activity, and 4 to 6 to
        // the activity's watcher.
        switch (this.classId) {
            case 0:
                GpsOptInFragment$phoneTextWatcher$1.dismissZeroWarning(view);
                return;
            case 1:
                GpsOptInFragment$phoneTextWatcher$1.dismissOneWarning(view);
                return;
            case 2:
                PhoneTrackerActivity.onErrorRetryClick(view);
                return;
            case 3:
                PhoneTrackerActivity.onErrorActionClick(view);
                return;
            case 4:
                PhoneTrackerActivity$phoneTextWatcher$1.onZeroDigitErrorDismissed(view);
                return;
            case 5:
                PhoneTrackerActivity$phoneTextWatcher$1.onOneDigitErrorDismissed(view);
                return;
            case 6:
                PhoneTrackerActivity$phoneTextWatcher$1.onTooLongNumberDismissed(view);
                return;
            // Every id past 6, and any negative id, goes to PhoneTextWatcherV2.
            default:
                PhoneTextWatcherV2.onErrorMessageDismissed(view);
                return;
        }
    }
}
