/*
 * Passes each zzabo event straight to the zzez sink supplied at construction, with no filtering or
 * buffering.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ConcurrentHashMap;

public final class zzey {
    private final zzez zza;

    public zzey(zzez eventSink) {
        new ConcurrentHashMap<>();
        this.zza = eventSink;
    }

    public final void zza(zzabo event) {
        this.zza.zza(event);
    }

}
