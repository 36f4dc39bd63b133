/*
 * Runs zzo refresh tasks on a ScheduledExecutorService, once or repeatedly, wrapping each in a zzs
 * with its zzp callback. Repeating schedules are kept in a map keyed by the zzo so zzc can cancel
 * them later. Results and errors reach callbacks as zzv or zzu runnables posted to a Handler on
 * the main looper.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class zzt implements zzr {
    private static final Handler zzc = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService zza;
    private final Map zzb;

    public zzt(ScheduledExecutorService executorService) {
        this.zzb = new HashMap();
        this.zza = executorService;
    }

    public static void zzd(Object object, zzp refreshCallback) {
        zzc.post(new zzv(refreshCallback, object));
    }

    public static void zze(Exception exception, zzp refreshCallback) {
        zzf(exception, refreshCallback);
    }

    private static void zzf(Exception exception, zzp refreshCallback) {
        zzc.post(new zzu(refreshCallback, exception));
    }

    @Override
    public final void zza(zzo refreshable, zzp refreshCallback) {
        zzs runnable = new zzs(refreshable, refreshCallback);
        zza.execute(runnable);
    }

    @Override
    public final void zzb(long startAfterDelayMs, zzo refreshable, zzp refreshCallback) {
        try {
            // Starts at once (initial delay 0) and reruns startAfterDelayMs milliseconds after
            // each run ends.
            ScheduledFuture scheduledFuture = zza.scheduleWithFixedDelay(new zzs(refreshable, refreshCallback), 0L, startAfterDelayMs, TimeUnit.MILLISECONDS);
            if (scheduledFuture != null) {
                this.zzb.put(refreshable, scheduledFuture);
            }
        } catch (RejectedExecutionException rejectedExecutionException) {
            Log.e("RMSchedulerImpl", "RefreshableData could not be scheduled.");
            zzf(rejectedExecutionException, refreshCallback);
        }
    }

    @Override
    public final void zzc(zzo refreshable) {
        Future scheduledFuture = (Future) zzb.get(refreshable);
        if (scheduledFuture != null) {
            // Passing true interrupts a run already in progress; the entry stays in the map.
            scheduledFuture.cancel(true);
        }
    }

}
