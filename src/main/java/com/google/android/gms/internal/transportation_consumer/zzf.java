/*
 * Returns one shared zzg, created once when the class loads.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzf {
    private static final zzg zza = new zzg();

    public static zzg zza() {
        return zza;
    }
}
