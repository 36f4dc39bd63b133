/*
 * Wraps another ThreadFactory so each thread it returns can get a numbered name and the daemon
 * flag.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

final class zzta implements ThreadFactory {
    final ThreadFactory zza;
    final String zzb;
    final AtomicLong zzc;
    final Boolean zzd;

    public zzta(
            ThreadFactory factory,
            String nameFormat,
            AtomicLong counter,
            Boolean daemon,
            Integer priority,
            Thread.UncaughtExceptionHandler handler) {
        this.zza = factory;
        this.zzb = nameFormat;
        this.zzc = counter;
        this.zzd = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = zza.newThread(r);
        // A delegate that returns null fails here with NullPointerException.
        Objects.requireNonNull(thread);
        String name = zzb;
        if (name != null) {
            AtomicLong sequence = zzc;
            // A name format needs a counter; zztb passes one only when a format is set.
            Objects.requireNonNull(sequence);
            // getAndIncrement numbers threads from the counter's start, so format pool-%d with a
            // counter at 0 gives pool-0, pool-1 and so on.
            thread.setName(String.format(Locale.ROOT, name, sequence.getAndIncrement()));
        }
        // Any set daemon flag makes the thread a daemon.
        Boolean daemon = this.zzd;
        if (daemon != null) {
            thread.setDaemon(true);
        }
        return thread;
    }
}
