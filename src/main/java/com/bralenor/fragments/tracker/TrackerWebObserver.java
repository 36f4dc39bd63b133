/*
 * Forwards LiveData values to one of two static TrackerWebFragment handlers that act on the given
 * TextView, choosing by the index set at construction.
 */
package com.bralenor.fragments.tracker;

import androidx.lifecycle.Observer;

import com.bralenor.views.custom.TextView;

import kotlin.m;

public final class TrackerWebObserver implements Observer {
    public final int switchIndex;
    
    public final TextView textView;
    public TrackerWebObserver(TextView textView, int switchIndex) {
        this.switchIndex = switchIndex;
        this.textView = textView;
    }
    @Override
    public final void onChanged(Object value) {
        switch (this.switchIndex) {
            case 0:
                TrackerWebFragment.hideDcdCheckInOnGate(this.textView, (m) value);
                return;
            // Any index other than 0 expects a Boolean value; index 0 expects an m.
            default:
                TrackerWebFragment.hideDcdCheckInOnChange(this.textView, (Boolean) value);
                return;
        }
    }
}
