/*
 * Wraps the given Task in a new zzem on every call to zza; no instance is cached.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

public final class zzew implements zzade {
    public static zzem zza(Task task) {
        return new zzem(task);
    }

    @Override
    public final Object zzb() {
        throw null;
    }
}
