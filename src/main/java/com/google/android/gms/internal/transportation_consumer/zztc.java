/*
 * Abstract base whose subclasses must supply a Throwable through zzd.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zztc {
    public abstract Throwable zzd();
}
