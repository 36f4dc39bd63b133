/*
 * Multiplies a radian value by Earth's 6,371,010 m radius; 0.001 rad gives 6371.01 m.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zztd {
    private static final double EARTH_RADIUS_METERS = 6371010;

    public static zzoj zza(zznj distanceRadians) {
        return new zzoj(distanceRadians.zzb() * EARTH_RADIUS_METERS);
    }
}
