/*
 * A lifecycle observer that acts only on destroy. It removes zza from the object returned by
 * zzd.zza(zzb), then unregisters itself from the owner's lifecycle, and every other callback does
 * nothing.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.managers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.transportation_consumer.zzv;

class ConsumerTripImpl$1 implements DefaultLifecycleObserver {
    final zzd zzb;
    final zzv zza;

    public ConsumerTripImpl$1(zzd tripManager, zzv observer) {
        this.zzb = tripManager;
        this.zza = observer;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        zzd.zza(zzb).removeObserver(zza);
        // Removing itself means this cleanup runs once for each registration.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
