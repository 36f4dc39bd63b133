/*
 * Receives LiveData changes for TrackerFeedbackFragment and forwards each value to one of three
 * static handlers, chosen by the index given when the observer is built.
 */
package com.bralenor.fragments.tracker;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

import java.util.Map;

import kotlin.m;

public final class TrackerFeedbackObserver implements Observer {
    public final int switchIndex;

    public final TrackerFeedbackFragment fragment;
    public TrackerFeedbackObserver(TrackerFeedbackFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object value) {
        switch (this.switchIndex) {
            case 0:
                TrackerFeedbackFragment.onResultChanged(this.fragment, (m) value);
                return;
            case 1:
                TrackerFeedbackFragment.onMapChanged(this.fragment, (Map) value);
                return;
        }
        // Any index other than 0 or 1 reaches this handler, and the value is cast, so a source of
        // another type throws ClassCastException.
        TrackerFeedbackFragment.onTrackerOrderStatusChanged(this.fragment, (TrackerOrderStatus) value);
    }
}
