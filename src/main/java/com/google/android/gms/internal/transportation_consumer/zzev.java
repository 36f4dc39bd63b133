/*
 * Obtains a Task from zzbb.zzb(), hands it to zzadg.zza, and returns that same Task to the caller.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

public final class zzev implements zzade {
    public static Task zza() {
        Task task = zzbb.zzb();
        zzadg.zza(task);
        return task;
    }

    @Override
    public final Object zzb() {
        throw null;
    }
}
