/*
 * Adapts an androidx lifecycle Observer to TrackerDCD2MGFragment: each emitted value is cast to
 * the type the chosen handler takes and passed on. Kinds 0, 1 and 5 expect an m, 2 a
 * DucGeofenceCheckInStatusDto, 3 a String, 4 a Dcd2MgData, and every other kind a StoreProfile.
 */
package com.bralenor.storecheckin.duc.fragments;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.storecheckin.duc.dto.Dcd2MgData;
import com.bralenor.storecheckin.duc.dto.DucGeofenceCheckInStatusDto;

import kotlin.m;

public final class TrackerDcd2mgObserver implements Observer {

    // Selects which fragment handler this observer forwards to.
    public final int kind;

    public final TrackerDCD2MGFragment fragment;

    public TrackerDcd2mgObserver(TrackerDCD2MGFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value of the wrong type for the kind throws ClassCastException here at delivery time,
        // not when the observer is registered.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 5 all take an m but call different handlers, so a wrong kind
                // among those three casts without error yet runs another handler.
                TrackerDCD2MGFragment.onDcdgStateChanged(this.fragment, (m) obj);
                break;
            case 1:
                TrackerDCD2MGFragment.onDcdgStateReceived(this.fragment, (m) obj);
                break;
            case 2:
                TrackerDCD2MGFragment.onGeofenceCheckInStatusChanged(this.fragment, (DucGeofenceCheckInStatusDto) obj);
                break;
            case 3:
                TrackerDCD2MGFragment.onTimerTextChanged(this.fragment, (String) obj);
                break;
            case 4:
                TrackerDCD2MGFragment.onFreePizzaDataLoaded(this.fragment, (Dcd2MgData) obj);
                break;
            case 5:
                TrackerDCD2MGFragment.onCheckInStatusLoaded(this.fragment, (m) obj);
                break;
            default:
                TrackerDCD2MGFragment.onStoreProfileLoaded(this.fragment, (StoreProfile) obj);
                break;
        }
    }
}
