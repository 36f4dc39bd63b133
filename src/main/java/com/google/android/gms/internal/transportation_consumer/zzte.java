/*
 * Holds one volatile static slot of its own type, unset here.
 */
package com.google.android.gms.internal.transportation_consumer;

public class zzte {
    public static volatile zzte zza;
}
