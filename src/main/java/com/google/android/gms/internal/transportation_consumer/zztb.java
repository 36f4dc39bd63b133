/*
 * Builder for zzta thread factories: zza sets a name format, zzb the daemon flag, and zzc combines
 * them with Executors.defaultThreadFactory().
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.CheckForNull;

public final class zztb {

    @CheckForNull
    private String zza = null;

    @CheckForNull
    private Boolean zzb = null;

    public final zztb zza(String format) {

        // Formats once so that an invalid format fails here.
        Object[] args = new Object[]{0};
        // A bad format throws IllegalFormatException and leaves any earlier format in place.
        String.format(Locale.ROOT, format, args);

        zza = format;
        return this;
    }

    public final zztb zzb(boolean daemon) {
        this.zzb = true;
        return this;
    }

    public final ThreadFactory zzc() {
        String format = zza;
        Boolean isDaemon = zzb;

        ThreadFactory threadFactory = Executors.defaultThreadFactory();


        // Each zzc call gets its own counter starting at 0, so two factories from one builder
        // number their threads independently.
        AtomicLong count = (format != null) ? new AtomicLong(0L) : null;
        return new zzta(threadFactory, format, count, isDaemon, null, null);
    }

}
