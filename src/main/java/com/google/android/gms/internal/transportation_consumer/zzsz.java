/*
 * Exposes zzsw.INSTANCE to callers as a plain Executor.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executor;

public final class zzsz {
    public static Executor zza() {
        return zzsw.INSTANCE;
    }


}
