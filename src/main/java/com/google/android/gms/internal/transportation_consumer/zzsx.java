/*
 * Creates the java.util.logging Logger named after the given class on the first call to zza, then
 * returns the cached one.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.logging.Logger;

final class zzsx {
    private final String zzb;

    private volatile Logger zzc;

    private final zzhi zza = new zzhi();

    public zzsx(Class clazz) {
        this.zzb = clazz.getName();
    }

    public final Logger zza() {
        Logger value = zzc;
        if (value != null) {
            return value;
        }

        // Locks on the private zzhi object and rechecks, so concurrent first calls share one
        // Logger.
        synchronized (zza) {
            Logger existingLogger = zzc;
            if (existingLogger != null) {
                return existingLogger;
            }

            Logger newLogger = Logger.getLogger(zzb);
            zzc = newLogger;
            return newLogger;
        }
    }

}
