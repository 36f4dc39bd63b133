/*
 * A single-method sink for zzabo events; zzfa implements it and zzey calls it.
 */
package com.google.android.gms.internal.transportation_consumer;

public interface zzez {
    void zza(zzabo event);
}
