/*
 * Sends zzabo events through a datatransport transport built once in the constructor. The
 * transport is named "CABRIO_CONSUMER", uses the "cct" backend and "proto" encoding, and has a
 * transformer that casts each payload to zzun and maps it to its zzi() result. zza wraps each
 * event with the fixed code held in zza and with d.DEFAULT, then sends it with an ErrorListener
 * attached.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import coil.network.h;

import com.bralenor.notification.ErrorListener;
import com.google.android.datatransport.b;
import com.google.android.datatransport.c;
import com.google.android.datatransport.d;
import com.google.android.datatransport.e;
import com.google.android.datatransport.f;
import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.q;
import com.google.android.datatransport.runtime.r;

import java.util.Collections;
import java.util.Set;

public final class zzfa implements zzez {
    private static final Integer zza = 79508299;
    private final f zzb;

    public zzfa(Context context, String keyId) {
        // Initialize the transport runtime.

        r.b(context);

        r runtime = r.a();

        runtime.getClass();

        Set sUPPORTED_ENCODINGS = Collections.singleton(new c("proto"));
        h builder = j.a();

        builder.e = "cct";

        j transportContext = builder.j();
        c encoding = new c("proto");
        e transformer = (e) (input -> ((zzun) input).zzi()
        );

        // If the encoding is missing from the supported set, construction throws
        // IllegalArgumentException and no transport is assigned.
        if (sUPPORTED_ENCODINGS.contains(encoding)) {
            f transport = new q(transportContext, "CABRIO_CONSUMER", encoding, transformer, runtime);

            this.zzb = transport;
        } else {
            throw new IllegalArgumentException(String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding,
                    sUPPORTED_ENCODINGS));
        }
    }

    @Override
    public final void zza(zzabo event) {
        b code = new b(zza);

        com.google.android.datatransport.a transportEvent = new com.google.android.datatransport.a(event, d.DEFAULT, code);

        ((q) this.zzb).a(transportEvent, new ErrorListener(27));
    }

}
